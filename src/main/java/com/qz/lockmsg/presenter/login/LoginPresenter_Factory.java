package com.qz.lockmsg.presenter.login;

import c.a.b_2;
import c.a.c_2;

import e.a.a_2;

import com.qz.lockmsg.data.DataManager;

/**
 * Builds a LoginPresenter from the DataManager provider and the members injector.
 */
public final class LoginPresenter_Factory implements b_2<LoginPresenter> {
  private final c.b_2<LoginPresenter> loginPresenterMembersInjector;

  private final a_2<DataManager> dataManagerProvider;

  public LoginPresenter_Factory(
      c.b_2<LoginPresenter> loginPresenterMembersInjector,
      a_2<DataManager> dataManagerProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each get() creates a new presenter with its own provider lookup. Callers receive c_2.a's
    // return value.
    return c_2.a(
        loginPresenterMembersInjector, new LoginPresenter(dataManagerProvider.get()));
  }

  public static b_2<LoginPresenter> create(
      c.b_2<LoginPresenter> loginPresenterMembersInjector,
      a_2<DataManager> dataManagerProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, dataManagerProvider);
  }
}
