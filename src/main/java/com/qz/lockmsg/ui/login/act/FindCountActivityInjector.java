/*
 * Dagger members injector for FindCountActivity: the constructor or create stores a
 * FindCountPresenter provider, and injectMembers passes that provider to the base activity's
 * injector, which fills the presenter field.
 */
package com.qz.lockmsg.ui.login.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.login.FindCountPresenter;

import javax.inject.Provider;

public final class FindCountActivityInjector implements MembersInjector<FindCountActivity> {
  private final Provider<FindCountPresenter> presenterProvider;

  public FindCountActivityInjector(Provider<FindCountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindCountActivity> create(Provider<FindCountPresenter> presenterProvider) {
    return new FindCountActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindCountActivity instance) {
    // A null activity is rejected before anything is injected, so the base injector never receives
    // a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
