/*
 * Dagger members injector for the chat detail screen. create wraps a ChatDetailPresenter provider,
 * and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter, so the shared base-activity injector does the
 * actual presenter injection. A null activity throws before any injection starts.
 */
package com.qz.lockmsg.ui.chat.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.chat.ChatDetailPresenter;

import javax.inject.Provider;

public final class ChatDetailActivityMembersInjector
    implements MembersInjector<ChatDetailActivity> {
  private final Provider<ChatDetailPresenter> presenterProvider;

  public ChatDetailActivityMembersInjector(Provider<ChatDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatDetailActivity> create(
      Provider<ChatDetailPresenter> presenterProvider) {
    return new ChatDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatDetailActivity instance) {
    // The null check comes first, so a null reference fails with a clear message instead of inside
    // the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
