/*
 * Dagger members injector for LoginActivity: create wraps a LoginPresenter provider, and
 * injectMembers hands it to the base activity injector to set the presenter field.
 */
package com.qz.lockmsg.ui.login.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.login.LoginPresenter;

import javax.inject.Provider;

public final class LoginActivityInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivityInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Null targets fail fast with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
