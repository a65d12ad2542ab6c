/*
 * Dagger members injector for AvatarActivity. It keeps a provider of AvatarPresenter, and
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.qz.lockmsg.ui.my.act;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.my.AvatarPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AvatarActivityMembersInjector implements MembersInjector<AvatarActivity> {
  private final Provider<AvatarPresenter> presenterProvider;

  public AvatarActivityMembersInjector(Provider<AvatarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AvatarActivity> create(
      Provider<AvatarPresenter> presenterProvider) {
    return new AvatarActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AvatarActivity instance) {
    // A null activity is rejected with a NullPointerException before anything is injected, so no
    // half-injected state can arise.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
