/*
 * Builds ChatGroupPresenter instances for Dagger. Each get() calls the no-argument constructor to
 * make a new presenter, then runs the stored members injector on it. The static create() wraps a
 * given injector in a new factory.
 */
package com.qz.lockmsg.presenter.chat;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

public final class ChatGroupPresenter_Factory implements Factory<ChatGroupPresenter> {
  private final MembersInjector<ChatGroupPresenter> chatGroupPresenterMembersInjector;

  public ChatGroupPresenter_Factory(
      MembersInjector<ChatGroupPresenter> chatGroupPresenterMembersInjector) {
    this.chatGroupPresenterMembersInjector = chatGroupPresenterMembersInjector;
  }

  /**
   * No provider is held because the presenter's constructor takes no dependencies.
   */
  @Override
  public ChatGroupPresenter get() {
    ChatGroupPresenter presenter = new ChatGroupPresenter();
    MembersInjectors.injectMembers(chatGroupPresenterMembersInjector, presenter);
    return presenter;
  }

  public static Factory<ChatGroupPresenter> create(
      MembersInjector<ChatGroupPresenter> chatGroupPresenterMembersInjector) {
    return new ChatGroupPresenter_Factory(chatGroupPresenterMembersInjector);
  }
}
