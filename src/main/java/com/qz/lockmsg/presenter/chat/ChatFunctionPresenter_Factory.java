/*
 * Supplies ChatFunctionPresenter instances to Dagger. get() builds a fresh presenter around the
 * provided DataManager and then runs the members injector on it, so each call returns a new
 * object.
 */
package com.qz.lockmsg.presenter.chat;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class ChatFunctionPresenter_Factory implements Factory<ChatFunctionPresenter> {
  private final MembersInjector<ChatFunctionPresenter> chatFunctionPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ChatFunctionPresenter_Factory(
      MembersInjector<ChatFunctionPresenter> chatFunctionPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.chatFunctionPresenterMembersInjector = chatFunctionPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChatFunctionPresenter get() {
    // The DataManager is resolved from its provider on each get() call, not once in the
    // constructor.
    ChatFunctionPresenter presenter = new ChatFunctionPresenter(dataManagerProvider.get());
    MembersInjectors.injectMembers(chatFunctionPresenterMembersInjector, presenter);
    return presenter;
  }

  public static Factory<ChatFunctionPresenter> create(
      MembersInjector<ChatFunctionPresenter> chatFunctionPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ChatFunctionPresenter_Factory(
        chatFunctionPresenterMembersInjector, dataManagerProvider);
  }
}
