/*
 * Builds RelayMsgPresenter instances for Dagger. get creates a new presenter from a DataManager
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

public final class RelayMsgPresenter_Factory implements Factory<RelayMsgPresenter> {
  /**
   * Applies field and method injection to each presenter after construction.
   */
  private final MembersInjector<RelayMsgPresenter> relayMsgPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public RelayMsgPresenter_Factory(
      MembersInjector<RelayMsgPresenter> relayMsgPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.relayMsgPresenterMembersInjector = relayMsgPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RelayMsgPresenter get() {
    // Construction comes first and member injection second, so the constructor cannot rely on
    // injected members.
    return MembersInjectors.injectMembers(
        relayMsgPresenterMembersInjector, new RelayMsgPresenter(dataManagerProvider.get()));
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<RelayMsgPresenter> create(
      MembersInjector<RelayMsgPresenter> relayMsgPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new RelayMsgPresenter_Factory(relayMsgPresenterMembersInjector, dataManagerProvider);
  }
}
