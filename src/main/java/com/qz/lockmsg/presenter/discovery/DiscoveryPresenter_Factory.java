/*
 * Builds DiscoveryPresenter instances for Dagger. get takes a DataManager from the provider,
 * constructs the presenter with it, and runs the members injector on the new object before
 * returning it. create is a static helper that wraps the two dependencies in a new factory.
 */
package com.qz.lockmsg.presenter.discovery;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class DiscoveryPresenter_Factory implements Factory<DiscoveryPresenter> {
  private final MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public DiscoveryPresenter_Factory(
      MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.discoveryPresenterMembersInjector = discoveryPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DiscoveryPresenter get() {
    // Each call builds a new presenter; this factory keeps no instance between calls.
    return MembersInjectors.injectMembers(
        discoveryPresenterMembersInjector,
        new DiscoveryPresenter(dataManagerProvider.get()));
  }

  public static Factory<DiscoveryPresenter> create(
      MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new DiscoveryPresenter_Factory(discoveryPresenterMembersInjector, dataManagerProvider);
  }
}
