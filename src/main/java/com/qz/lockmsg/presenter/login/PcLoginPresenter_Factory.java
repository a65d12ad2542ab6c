/*
 * Dagger factory for PcLoginPresenter. It holds a members injector and a DataManager provider, and
 * get builds the presenter around the provided DataManager before running member injection on it.
 */
package com.qz.lockmsg.presenter.login;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import com.qz.lockmsg.data.DataManager;

public final class PcLoginPresenter_Factory implements Factory<PcLoginPresenter> {
  private final MembersInjector<PcLoginPresenter> pcLoginPresenterMembersInjector;

  /**
   * Queried once per get rather than once per factory, so the provider decides whether presenters
   * share a DataManager.
   */
  private final Provider<DataManager> dataManagerProvider;

  public PcLoginPresenter_Factory(
      MembersInjector<PcLoginPresenter> pcLoginPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.pcLoginPresenterMembersInjector = pcLoginPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PcLoginPresenter get() {
    // Each get() creates a fresh presenter with a new dataManagerProvider.get() call and returns
    // injectMembers' result.
    return MembersInjectors.injectMembers(
        pcLoginPresenterMembersInjector, new PcLoginPresenter(dataManagerProvider.get()));
  }

  /**
   * Static creation method that only wraps both arguments.
   */
  public static Factory<PcLoginPresenter> create(
      MembersInjector<PcLoginPresenter> pcLoginPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new PcLoginPresenter_Factory(pcLoginPresenterMembersInjector, dataManagerProvider);
  }
}
