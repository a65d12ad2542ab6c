/*
 * Builds ChatPresenter instances for Dagger. Each get() takes a DataManager from the provider,
 * passes it to the ChatPresenter constructor, then applies the members injector to the new object
 * before returning it. create() builds the factory from the same two collaborators.
 */
package com.qz.lockmsg.presenter.chat;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final MembersInjector<ChatPresenter> chatPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ChatPresenter_Factory(
      MembersInjector<ChatPresenter> chatPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.chatPresenterMembersInjector = chatPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChatPresenter get() {
    // The provider is asked on every get(), so each presenter receives whatever DataManager the
    // provider supplies at that moment.
    ChatPresenter presenter = new ChatPresenter(dataManagerProvider.get());
    MembersInjectors.injectMembers(chatPresenterMembersInjector, presenter);
    return presenter;
  }

  public static Factory<ChatPresenter> create(
      MembersInjector<ChatPresenter> chatPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ChatPresenter_Factory(chatPresenterMembersInjector, dataManagerProvider);
  }
}
