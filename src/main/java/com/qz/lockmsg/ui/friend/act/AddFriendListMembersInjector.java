/*
 * Injects the presenter into an AddFriendListActivity by passing a FriendListReqPresenter provider
 * to BaseActivity_MembersInjector.injectMPresenter. The provider is stored once, through the
 * constructor or the static create factory, and reused on every injectMembers call.
 */
package com.qz.lockmsg.ui.friend.act;

import dagger.MembersInjector;
import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.friend.FriendListReqPresenter;
import javax.inject.Provider;

public final class AddFriendListMembersInjector implements MembersInjector<AddFriendListActivity> {
    private final Provider<FriendListReqPresenter> mPresenterProvider;

    public AddFriendListMembersInjector(Provider<FriendListReqPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AddFriendListActivity> create(Provider<FriendListReqPresenter> mPresenterProvider) {
        return new AddFriendListMembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AddFriendListActivity instance) {
        // A null target is rejected with a NullPointerException before any injection is attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
