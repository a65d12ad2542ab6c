/*
 * Dagger members injector for AuthActivity. It passes the AuthPresenter provider to
 * BaseActivity_MembersInjector.injectMPresenter, so AuthActivity receives nothing beyond what that
 * base injector sets.
 */
package com.qz.lockmsg.ui.setting.ui;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.setting.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<AuthPresenter> presenterProvider;

  public AuthActivity_MembersInjector(Provider<AuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<AuthPresenter> presenterProvider) {
    return new AuthActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // A null activity fails with NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
