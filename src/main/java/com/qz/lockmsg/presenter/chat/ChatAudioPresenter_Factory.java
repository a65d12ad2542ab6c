package com.qz.lockmsg.presenter.chat;

import c.a.b_2;
import c.a.c_2;

import com.qz.lockmsg.data.DataManager;

import e.a.a_2;

public final class ChatAudioPresenter_Factory implements b_2<ChatAudioPresenter> {
  private final c.b_2<ChatAudioPresenter> chatAudioPresenterMembersInjector;

  private final a_2<DataManager> dataManagerProvider;

  public ChatAudioPresenter_Factory(
      c.b_2<ChatAudioPresenter> chatAudioPresenterMembersInjector,
      a_2<DataManager> dataManagerProvider) {
    this.chatAudioPresenterMembersInjector = chatAudioPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChatAudioPresenter get() {
    ChatAudioPresenter presenter = new ChatAudioPresenter(dataManagerProvider.get());
    c_2.a(chatAudioPresenterMembersInjector, presenter);
    return presenter;
  }

  public static b_2<ChatAudioPresenter> create(
      c.b_2<ChatAudioPresenter> chatAudioPresenterMembersInjector,
      a_2<DataManager> dataManagerProvider) {
    return new ChatAudioPresenter_Factory(chatAudioPresenterMembersInjector, dataManagerProvider);
  }
}
