/*
 * Builds FriendDataPresenter instances for Dagger. get takes a DataManager from the provider,
 * passes it to the constructor, then runs the members injector on the new presenter before
 * returning it. create is a static helper that wraps both dependencies in a new factory.
 */
package com.qz.lockmsg.presenter.friend;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class FriendDataPresenter_Factory implements Factory<FriendDataPresenter> {
  private final MembersInjector<FriendDataPresenter> friendDataPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FriendDataPresenter_Factory(
      MembersInjector<FriendDataPresenter> friendDataPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    this.friendDataPresenterMembersInjector = friendDataPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FriendDataPresenter get() {
    // A new presenter is built on every call; nothing is cached here.
    return MembersInjectors.injectMembers(
        friendDataPresenterMembersInjector, new FriendDataPresenter(dataManagerProvider.get()));
  }

  public static Factory<FriendDataPresenter> create(
      MembersInjector<FriendDataPresenter> friendDataPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new FriendDataPresenter_Factory(friendDataPresenterMembersInjector, dataManagerProvider);
  }
}
