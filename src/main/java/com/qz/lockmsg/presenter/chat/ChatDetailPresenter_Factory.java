package com.qz.lockmsg.presenter.chat;

import c.a.b_2;
import c.a.c_2;

import com.qz.lockmsg.data.DataManager;

import e.a.a_2;

public final class ChatDetailPresenter_Factory implements b_2<ChatDetailPresenter> {
  private final c.b_2<ChatDetailPresenter> chatDetailPresenterMembersInjector;

  private final a_2<DataManager> dataManagerProvider;

  public ChatDetailPresenter_Factory(
      c.b_2<ChatDetailPresenter> chatDetailPresenterMembersInjector,
      a_2<DataManager> dataManagerProvider) {
    this.chatDetailPresenterMembersInjector = chatDetailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChatDetailPresenter get() {
    ChatDetailPresenter presenter = new ChatDetailPresenter(dataManagerProvider.get());
    c_2.a(chatDetailPresenterMembersInjector, presenter);
    return presenter;
  }

  public static b_2<ChatDetailPresenter> create(
      c.b_2<ChatDetailPresenter> chatDetailPresenterMembersInjector,
      a_2<DataManager> dataManagerProvider) {
    return new ChatDetailPresenter_Factory(chatDetailPresenterMembersInjector, dataManagerProvider);
  }
}
