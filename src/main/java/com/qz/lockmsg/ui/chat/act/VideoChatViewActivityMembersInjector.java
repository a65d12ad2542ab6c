/*
 * Dagger members injector for the video chat screen. create wraps a ChatVideoPresenter provider,
 * and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter. The presenter is therefore injected through the
 * shared base-activity code, and a null activity throws before that happens.
 */
package com.qz.lockmsg.ui.chat.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.chat.ChatVideoPresenter;

import javax.inject.Provider;

public final class VideoChatViewActivityMembersInjector
    implements MembersInjector<VideoChatViewActivity> {
  private final Provider<ChatVideoPresenter> presenterProvider;

  public VideoChatViewActivityMembersInjector(Provider<ChatVideoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoChatViewActivity> create(
      Provider<ChatVideoPresenter> presenterProvider) {
    return new VideoChatViewActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoChatViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
