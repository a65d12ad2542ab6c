/*
 * A Dagger factory that creates a PubDetailPresenter with a DataManager from its provider and then
 * applies the members injector.
 */
package com.qz.lockmsg.presenter.pub;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class PubDetailPresenter_Factory implements Factory<PubDetailPresenter> {
  private final MembersInjector<PubDetailPresenter> pubDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public PubDetailPresenter_Factory(
      MembersInjector<PubDetailPresenter> pubDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.pubDetailPresenterMembersInjector = pubDetailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PubDetailPresenter get() {
    // Each call builds a new PubDetailPresenter, taking a DataManager from the provider at that
    // moment, and then injects its members.
    return MembersInjectors.injectMembers(
        pubDetailPresenterMembersInjector, new PubDetailPresenter(dataManagerProvider.get()));
  }

  /**
   * A static helper that returns a new factory built from the two given dependencies.
   */
  public static Factory<PubDetailPresenter> create(
      MembersInjector<PubDetailPresenter> pubDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new PubDetailPresenter_Factory(pubDetailPresenterMembersInjector, dataManagerProvider);
  }
}
