/*
 * Dagger factory producing LoginPresenter. Its constructor keeps a members injector and a
 * DataManager provider, and get combines them by constructing the presenter with the provided
 * DataManager and then applying member injection.
 */
package com.qz.lockmsg.presenter.login;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import com.qz.lockmsg.data.DataManager;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Applied to each new presenter after construction.
   */
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each get() creates a new presenter with its own provider lookup. Callers receive injectMembers'
    // return value.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(dataManagerProvider.get()));
  }

  /**
   * Static wrapper around the constructor; neither argument is used until get runs.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, dataManagerProvider);
  }
}
