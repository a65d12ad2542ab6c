/*
 * Supplies ChatDetailPresenter instances to Dagger. Each get() call constructs a new presenter
 * around a DataManager from the provider, then applies the members injector to it.
 */
package com.qz.lockmsg.presenter.chat;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class ChatDetailPresenter_Factory implements Factory<ChatDetailPresenter> {
  private final MembersInjector<ChatDetailPresenter> chatDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ChatDetailPresenter_Factory(
      MembersInjector<ChatDetailPresenter> chatDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.chatDetailPresenterMembersInjector = chatDetailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChatDetailPresenter get() {
    // Constructor argument first, member injection second, because ChatDetailPresenter takes its
    // DataManager only through the constructor.
    ChatDetailPresenter presenter = new ChatDetailPresenter(dataManagerProvider.get());
    MembersInjectors.injectMembers(chatDetailPresenterMembersInjector, presenter);
    return presenter;
  }

  public static Factory<ChatDetailPresenter> create(
      MembersInjector<ChatDetailPresenter> chatDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ChatDetailPresenter_Factory(chatDetailPresenterMembersInjector, dataManagerProvider);
  }
}
