/*
 * Dagger members injector that gives a RelayMsgActivity its presenter by passing the held provider
 * to the base activity's injector.
 */
package com.qz.lockmsg.ui.chat.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.chat.RelayMsgPresenter;

import javax.inject.Provider;

public final class RelayMsgActivityMembersInjector implements MembersInjector<RelayMsgActivity> {
  private final Provider<RelayMsgPresenter> presenterProvider;

  public RelayMsgActivityMembersInjector(Provider<RelayMsgPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RelayMsgActivity> create(
      Provider<RelayMsgPresenter> presenterProvider) {
    return new RelayMsgActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RelayMsgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
