/*
 * Dagger members injector for BindPhoneActivity. It stores one BindPhonePresenter provider, and
 * each injectMembers call forwards the activity plus that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.qz.lockmsg.ui.my.act;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.my.BindPhonePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BindPhoneActivityMembersInjector implements MembersInjector<BindPhoneActivity>
{
  private final Provider<BindPhonePresenter> presenterProvider;

  public BindPhoneActivityMembersInjector(Provider<BindPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<BindPhonePresenter> presenterProvider) {
    return new BindPhoneActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    // Guard clause: a null target throws NullPointerException, and injectMPresenter is never
    // called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
