/*
 * A Dagger factory that creates a PubSearchPresenter with a DataManager from its provider and then
 * applies the members injector.
 */
package com.qz.lockmsg.presenter.pub;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class PubSearchPresenter_Factory implements Factory<PubSearchPresenter> {
  private final MembersInjector<PubSearchPresenter> pubSearchPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public PubSearchPresenter_Factory(
      MembersInjector<PubSearchPresenter> pubSearchPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.pubSearchPresenterMembersInjector = pubSearchPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PubSearchPresenter get() {
    // Each call builds a new PubSearchPresenter, taking a DataManager from the provider at that
    // moment, and then injects its members.
    return MembersInjectors.injectMembers(
        pubSearchPresenterMembersInjector, new PubSearchPresenter(dataManagerProvider.get()));
  }

  /**
   * A static helper that returns a new factory built from the two given dependencies.
   */
  public static Factory<PubSearchPresenter> create(
      MembersInjector<PubSearchPresenter> pubSearchPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new PubSearchPresenter_Factory(pubSearchPresenterMembersInjector, dataManagerProvider);
  }
}
