/*
 * Dagger member injector for PubListFragment: create wraps a PubPresenter provider, and
 * injectMembers passes that provider to BaseFragment_MembersInjector.injectMPresenter for the
 * given fragment. A null fragment is rejected with a NullPointerException before any injection
 * happens.
 */
package com.qz.lockmsg.ui.main.frag;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseFragment_MembersInjector;
import com.qz.lockmsg.presenter.pub.PubPresenter;

import javax.inject.Provider;

public final class PubListFragmentMembersInjector implements MembersInjector<PubListFragment> {

    private final Provider<PubPresenter> presenter;

    public PubListFragmentMembersInjector(Provider<PubPresenter> presenterProvider) {
        this.presenter = presenterProvider;
    }

    public static MembersInjector<PubListFragment> create(Provider<PubPresenter> presenterProvider) {
        return new PubListFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PubListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectMPresenter(instance, presenter);
        }
    }
}
