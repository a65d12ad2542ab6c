/*
 * Dagger members injector for BindEmailActivity. The EmailPresenter provider given to create or
 * the constructor is kept unchanged and handed with each activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.qz.lockmsg.ui.my.act;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.my.EmailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BindEmailActivityMembersInjector implements MembersInjector<BindEmailActivity> {
  private final Provider<EmailPresenter> presenterProvider;

  public BindEmailActivityMembersInjector(Provider<EmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindEmailActivity> create(
      Provider<EmailPresenter> presenterProvider) {
    return new BindEmailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindEmailActivity instance) {
    // Injecting into null fails fast with a NullPointerException instead of reaching the
    // base-activity injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
