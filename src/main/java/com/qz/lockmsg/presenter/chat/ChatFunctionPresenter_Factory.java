package com.qz.lockmsg.presenter.chat;

import c.a.b_2;
import c.a.c_2;

import com.qz.lockmsg.data.DataManager;

import e.a.a_2;

public final class ChatFunctionPresenter_Factory implements b_2<ChatFunctionPresenter> {
  private final c.b_2<ChatFunctionPresenter> chatFunctionPresenterMembersInjector;

  private final a_2<DataManager> dataManagerProvider;

  public ChatFunctionPresenter_Factory(
      c.b_2<ChatFunctionPresenter> chatFunctionPresenterMembersInjector,
      a_2<DataManager> dataManagerProvider) {
    this.chatFunctionPresenterMembersInjector = chatFunctionPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChatFunctionPresenter get() {
    ChatFunctionPresenter presenter = new ChatFunctionPresenter(dataManagerProvider.get());
    c_2.a(chatFunctionPresenterMembersInjector, presenter);
    return presenter;
  }

  public static b_2<ChatFunctionPresenter> create(
      c.b_2<ChatFunctionPresenter> chatFunctionPresenterMembersInjector,
      a_2<DataManager> dataManagerProvider) {
    return new ChatFunctionPresenter_Factory(
        chatFunctionPresenterMembersInjector, dataManagerProvider);
  }
}
