/*
 * A Dagger factory that creates a PubPresenter from a DataManager provider and then runs the
 * members injector on it.
 */
package com.qz.lockmsg.presenter.pub;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class PubPresenter_Factory implements Factory<PubPresenter> {
  private final MembersInjector<PubPresenter> pubPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public PubPresenter_Factory(
      MembersInjector<PubPresenter> pubPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.pubPresenterMembersInjector = pubPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PubPresenter get() {
    // A new presenter is created on every get call, and injection runs after construction.
    return MembersInjectors.injectMembers(
        pubPresenterMembersInjector, new PubPresenter(dataManagerProvider.get()));
  }

  /**
   * A static shortcut that wraps the constructor.
   */
  public static Factory<PubPresenter> create(
      MembersInjector<PubPresenter> pubPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new PubPresenter_Factory(pubPresenterMembersInjector, dataManagerProvider);
  }
}
