/*
 * Supplies FriendDataActivity with its FriendDataPresenter. The provider kept at construction is
 * passed, on each injectMembers call, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.qz.lockmsg.ui.friend.act;

import dagger.MembersInjector;
import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.friend.FriendDataPresenter;
import javax.inject.Provider;

public final class FriendDataMembersInjector implements MembersInjector<FriendDataActivity> {
  private final Provider<FriendDataPresenter> mPresenterProvider;

  public FriendDataMembersInjector(Provider<FriendDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FriendDataActivity> create(Provider<FriendDataPresenter> mPresenterProvider) {
    return new FriendDataMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FriendDataActivity instance) {
    // A null activity causes a NullPointerException, and no injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
