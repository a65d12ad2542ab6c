/*
 * Dagger factory that builds GuidePresenter instances. It holds a members injector and a
 * DataManager provider, and get combines them by constructing the presenter with the provided
 * DataManager and then running member injection on it.
 */
package com.qz.lockmsg.presenter.guide;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import com.qz.lockmsg.data.DataManager;

public final class GuidePresenter_Factory implements Factory<GuidePresenter> {
  private final MembersInjector<GuidePresenter> guidePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public GuidePresenter_Factory(
      MembersInjector<GuidePresenter> guidePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.guidePresenterMembersInjector = guidePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GuidePresenter get() {
    // Every get() constructs a new presenter and looks up the provider again. The value returned
    // is injectMembers' result.
    return MembersInjectors.injectMembers(
        guidePresenterMembersInjector, new GuidePresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor. It wraps both arguments without calling
   * either, so nothing is provided until get runs.
   */
  public static Factory<GuidePresenter> create(
      MembersInjector<GuidePresenter> guidePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new GuidePresenter_Factory(guidePresenterMembersInjector, dataManagerProvider);
  }
}
