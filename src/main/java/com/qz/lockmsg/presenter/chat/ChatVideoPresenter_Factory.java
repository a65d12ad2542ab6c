/*
 * Builds ChatVideoPresenter instances for Dagger. get creates a new presenter from a DataManager
 * taken from the provider, then runs the members injector on it before returning it. Each get call
 * therefore returns a fresh, fully injected presenter. create is the static entry point that pairs
 * an injector with a provider.
 */
package com.qz.lockmsg.presenter.chat;

import com.qz.lockmsg.data.DataManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ChatVideoPresenter_Factory implements Factory<ChatVideoPresenter> {
  /**
   * Applies field and method injection to each presenter after construction.
   */
  private final MembersInjector<ChatVideoPresenter> chatVideoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ChatVideoPresenter_Factory(
      MembersInjector<ChatVideoPresenter> chatVideoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.chatVideoPresenterMembersInjector = chatVideoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChatVideoPresenter get() {
    // Construction comes first and member injection second, so the constructor cannot rely on
    // injected members.
    return MembersInjectors.injectMembers(
        chatVideoPresenterMembersInjector, new ChatVideoPresenter(dataManagerProvider.get()));
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<ChatVideoPresenter> create(
      MembersInjector<ChatVideoPresenter> chatVideoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ChatVideoPresenter_Factory(chatVideoPresenterMembersInjector, dataManagerProvider);
  }
}
