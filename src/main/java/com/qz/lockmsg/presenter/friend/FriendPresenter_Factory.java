/*
 * Supplies FriendPresenter instances for Dagger. get builds the presenter with its no-argument
 * constructor and runs the members injector on it. create is a static helper that wraps the
 * injector in a new factory.
 */
package com.qz.lockmsg.presenter.friend;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

public final class FriendPresenter_Factory implements Factory<FriendPresenter> {
  private final MembersInjector<FriendPresenter> friendPresenterMembersInjector;

  public FriendPresenter_Factory(
      MembersInjector<FriendPresenter> friendPresenterMembersInjector) {
    this.friendPresenterMembersInjector = friendPresenterMembersInjector;
  }

  @Override
  public FriendPresenter get() {
    return MembersInjectors.injectMembers(
        friendPresenterMembersInjector, new FriendPresenter());
  }

  public static Factory<FriendPresenter> create(
      MembersInjector<FriendPresenter> friendPresenterMembersInjector) {
    return new FriendPresenter_Factory(friendPresenterMembersInjector);
  }
}
