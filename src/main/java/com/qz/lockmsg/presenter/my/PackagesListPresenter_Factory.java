/*
 * Dagger factory for PackagesListPresenter. Each get() call builds a new presenter from whatever
 * DataManager the provider returns at that moment, then runs the members injector on it before
 * returning it.
 */
package com.qz.lockmsg.presenter.my;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.qz.lockmsg.data.DataManager;

public final class PackagesListPresenter_Factory implements Factory<PackagesListPresenter> {
  private final MembersInjector<PackagesListPresenter> packagesListPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public PackagesListPresenter_Factory(
      MembersInjector<PackagesListPresenter> packagesListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.packagesListPresenterMembersInjector = packagesListPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PackagesListPresenter get() {
    return MembersInjectors.injectMembers(
        packagesListPresenterMembersInjector,
        new PackagesListPresenter(dataManagerProvider.get()));
  }

  /**
   * Static entry point that matches the constructor. It only stores the injector and provider, so
   * no DataManager is fetched until get() is called.
   */
  public static Factory<PackagesListPresenter> create(
      MembersInjector<PackagesListPresenter> packagesListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new PackagesListPresenter_Factory(
        packagesListPresenterMembersInjector, dataManagerProvider);
  }
}
