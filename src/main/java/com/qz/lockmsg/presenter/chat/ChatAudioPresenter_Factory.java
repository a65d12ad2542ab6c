/*
 * Supplies ChatAudioPresenter instances to Dagger. Each get() call makes a new presenter from a
 * DataManager taken from the provider, then runs the members injector on it.
 */
package com.qz.lockmsg.presenter.chat;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class ChatAudioPresenter_Factory implements Factory<ChatAudioPresenter> {
  private final MembersInjector<ChatAudioPresenter> chatAudioPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ChatAudioPresenter_Factory(
      MembersInjector<ChatAudioPresenter> chatAudioPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.chatAudioPresenterMembersInjector = chatAudioPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChatAudioPresenter get() {
    // The DataManager must come through the constructor. Member injection runs only afterwards, on
    // the fully built presenter.
    ChatAudioPresenter presenter = new ChatAudioPresenter(dataManagerProvider.get());
    MembersInjectors.injectMembers(chatAudioPresenterMembersInjector, presenter);
    return presenter;
  }

  public static Factory<ChatAudioPresenter> create(
      MembersInjector<ChatAudioPresenter> chatAudioPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ChatAudioPresenter_Factory(chatAudioPresenterMembersInjector, dataManagerProvider);
  }
}
