/*
 * Builds GroupListPresenter instances for Dagger. get creates a new presenter from a DataManager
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

public final class GroupListPresenter_Factory implements Factory<GroupListPresenter> {
  /**
   * Applies field and method injection to each presenter after construction.
   */
  private final MembersInjector<GroupListPresenter> groupListPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public GroupListPresenter_Factory(
      MembersInjector<GroupListPresenter> groupListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.groupListPresenterMembersInjector = groupListPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GroupListPresenter get() {
    // Construction comes first and member injection second, so the constructor cannot rely on
    // injected members.
    return MembersInjectors.injectMembers(
        groupListPresenterMembersInjector, new GroupListPresenter(dataManagerProvider.get()));
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<GroupListPresenter> create(
      MembersInjector<GroupListPresenter> groupListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new GroupListPresenter_Factory(groupListPresenterMembersInjector, dataManagerProvider);
  }
}
