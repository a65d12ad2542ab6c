/*
 * Dagger members injector for GroupListActivity. create wraps a GroupListPresenter provider.
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter, so presenter injection reuses the base-activity
 * step.
 */
package com.qz.lockmsg.ui.chat.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.chat.GroupListPresenter;

import javax.inject.Provider;

public final class GroupListActivityMembersInjector implements MembersInjector<GroupListActivity> {
    private final Provider<GroupListPresenter> presenterProvider;

    public GroupListActivityMembersInjector(Provider<GroupListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GroupListActivity> create(Provider<GroupListPresenter> presenterProvider) {
        return new GroupListActivityMembersInjector(presenterProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(GroupListActivity instance) {
        // A null activity is rejected with NullPointerException before any injection runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
    }
}
