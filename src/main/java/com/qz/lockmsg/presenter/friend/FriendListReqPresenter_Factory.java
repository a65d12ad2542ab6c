/*
 * Supplies FriendListReqPresenter instances for Dagger. The presenter has no constructor
 * dependencies, so get calls the no-argument constructor and then runs the members injector on the
 * result. create is a static helper that wraps the injector.
 */
package com.qz.lockmsg.presenter.friend;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import dagger.MembersInjector;

public final class FriendListReqPresenter_Factory implements Factory<FriendListReqPresenter> {
  private final MembersInjector<FriendListReqPresenter> friendListReqPresenterMembersInjector;

  public FriendListReqPresenter_Factory(
      MembersInjector<FriendListReqPresenter> friendListReqPresenterMembersInjector) {
    this.friendListReqPresenterMembersInjector = friendListReqPresenterMembersInjector;
  }

  @Override
  public FriendListReqPresenter get() {
    // Every call returns a new presenter.
    return MembersInjectors.injectMembers(
        friendListReqPresenterMembersInjector, new FriendListReqPresenter());
  }

  public static Factory<FriendListReqPresenter> create(
      MembersInjector<FriendListReqPresenter> friendListReqPresenterMembersInjector) {
    return new FriendListReqPresenter_Factory(friendListReqPresenterMembersInjector);
  }
}
