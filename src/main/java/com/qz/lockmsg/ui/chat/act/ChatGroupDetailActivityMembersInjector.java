/*
 * Dagger members injector for the group chat detail screen. The static create method and the
 * constructor both wrap a ChatGroupDetailPresenter provider. injectMembers passes the activity and
 * that provider to BaseActivity_MembersInjector.injectMPresenter, so the shared base-activity
 * injector does the presenter injection.
 */
package com.qz.lockmsg.ui.chat.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.chat.ChatGroupDetailPresenter;

import javax.inject.Provider;

public final class ChatGroupDetailActivityMembersInjector
    implements MembersInjector<ChatGroupDetailActivity> {
  private final Provider<ChatGroupDetailPresenter> presenterProvider;

  public ChatGroupDetailActivityMembersInjector(
      Provider<ChatGroupDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatGroupDetailActivity> create(
      Provider<ChatGroupDetailPresenter> presenterProvider) {
    return new ChatGroupDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatGroupDetailActivity instance) {
    // A null activity throws a NullPointerException before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
