/*
 * Dagger members injector for UpdateInfoActivity. It retains the UpdateInfoPresenter provider and,
 * on injectMembers, delegates to BaseActivity_MembersInjector.injectMPresenter with the activity
 * and that provider.
 */
package com.qz.lockmsg.ui.my.act;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.my.UpdateInfoPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateInfoActivityMembersInjector implements
    MembersInjector<UpdateInfoActivity> {
  private final Provider<UpdateInfoPresenter> presenterProvider;

  public UpdateInfoActivityMembersInjector(
      Provider<UpdateInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateInfoActivity> create(
      Provider<UpdateInfoPresenter> presenterProvider) {
    return new UpdateInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateInfoActivity instance) {
    // A null target is rejected with NullPointerException before any delegation happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
