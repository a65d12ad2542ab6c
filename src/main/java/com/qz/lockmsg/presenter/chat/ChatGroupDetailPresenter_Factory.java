/*
 * Builds ChatGroupDetailPresenter instances for Dagger. Each get() call constructs a new presenter
 * from the DataManager the provider supplies at that moment, then runs the members injector on it
 * before returning it. Both collaborators are fixed when the factory is built, and create() is the
 * static way to build it from them.
 */
package com.qz.lockmsg.presenter.chat;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class ChatGroupDetailPresenter_Factory
    implements Factory<ChatGroupDetailPresenter> {
  private final MembersInjector<ChatGroupDetailPresenter>
      chatGroupDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ChatGroupDetailPresenter_Factory(
      MembersInjector<ChatGroupDetailPresenter> chatGroupDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.chatGroupDetailPresenterMembersInjector = chatGroupDetailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Constructor injection happens first and member injection second, so injected fields are not
   * yet set while the constructor runs.
   */
  @Override
  public ChatGroupDetailPresenter get() {
    ChatGroupDetailPresenter presenter = new ChatGroupDetailPresenter(dataManagerProvider.get());
    MembersInjectors.injectMembers(chatGroupDetailPresenterMembersInjector, presenter);
    return presenter;
  }

  public static Factory<ChatGroupDetailPresenter> create(
      MembersInjector<ChatGroupDetailPresenter> chatGroupDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ChatGroupDetailPresenter_Factory(
        chatGroupDetailPresenterMembersInjector, dataManagerProvider);
  }
}
