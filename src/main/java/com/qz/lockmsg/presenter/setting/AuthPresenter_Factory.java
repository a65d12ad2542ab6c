/*
 * Dagger factory for AuthPresenter. Each get call constructs a new presenter with the DataManager
 * from the provider, then applies the members injector to it and returns the injected instance.
 * The static create method builds the factory from the injector and provider.
 */
package com.qz.lockmsg.presenter.setting;

import com.qz.lockmsg.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  private final MembersInjector<AuthPresenter> authPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public AuthPresenter_Factory(
      MembersInjector<AuthPresenter> authPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.authPresenterMembersInjector = authPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AuthPresenter get() {
    // Every call yields a separate presenter; nothing is cached here.
    return MembersInjectors.injectMembers(
        authPresenterMembersInjector, new AuthPresenter(dataManagerProvider.get()));
  }

  public static Factory<AuthPresenter> create(
      MembersInjector<AuthPresenter> authPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new AuthPresenter_Factory(authPresenterMembersInjector, dataManagerProvider);
  }
}
