/*
 * Dagger members injector for MessageRecallActivity. It holds the MsgRecallPresenter provider it
 * was built with, and injectMembers hands the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.qz.lockmsg.ui.my.act;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.my.MsgRecallPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageRecallActivityMembersInjector implements
    MembersInjector<MessageRecallActivity> {
  private final Provider<MsgRecallPresenter> presenterProvider;

  public MessageRecallActivityMembersInjector(
      Provider<MsgRecallPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageRecallActivity> create(
      Provider<MsgRecallPresenter> presenterProvider) {
    return new MessageRecallActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageRecallActivity instance) {
    // Throws NullPointerException on a null activity, so the shared base injector never receives
    // null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
