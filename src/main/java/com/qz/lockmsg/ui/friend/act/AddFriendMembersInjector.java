/*
 * Follows the same injection pattern for AddFriendActivithy, using a FriendPresenter provider.
 * create or the constructor keeps the provider, and injectMembers passes it with the given
 * activity to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.qz.lockmsg.ui.friend.act;

import dagger.MembersInjector;
import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.friend.FriendPresenter;
import javax.inject.Provider;

public final class AddFriendMembersInjector implements MembersInjector<AddFriendActivithy> {
  private final Provider<FriendPresenter> mPresenterProvider;

  public AddFriendMembersInjector(Provider<FriendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddFriendActivithy> create(Provider<FriendPresenter> mPresenterProvider) {
    return new AddFriendMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddFriendActivithy instance) {
    // A null activity fails with a NullPointerException and never reaches the injection call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
