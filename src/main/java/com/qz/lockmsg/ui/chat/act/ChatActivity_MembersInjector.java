/*
 * Injects ChatActivity's presenter. create wraps the constructor, and injectMembers rejects a null
 * activity before handing the same presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter, so the presenter field lives in the base
 * activity's injection path.
 */
package com.qz.lockmsg.ui.chat.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.chat.ChatPresenter;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatPresenter> presenterProvider;

  public ChatActivity_MembersInjector(Provider<ChatPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<ChatPresenter> presenterProvider) {
    return new ChatActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
