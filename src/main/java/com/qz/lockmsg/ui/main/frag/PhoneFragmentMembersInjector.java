/*
 * Dagger member injector for PhoneFragment: create wraps a PhonePresenter provider, and
 * injectMembers passes that provider to BaseFragment_MembersInjector.injectMPresenter for the
 * given fragment. A null fragment is rejected with a NullPointerException before any injection
 * happens.
 */
package com.qz.lockmsg.ui.main.frag;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseFragment_MembersInjector;
import com.qz.lockmsg.presenter.phone.PhonePresenter;

import javax.inject.Provider;

public final class PhoneFragmentMembersInjector implements MembersInjector<PhoneFragment> {

    private final Provider<PhonePresenter> presenter;

    public PhoneFragmentMembersInjector(Provider<PhonePresenter> presenterProvider) {
        this.presenter = presenterProvider;
    }

    public static MembersInjector<PhoneFragment> create(Provider<PhonePresenter> presenterProvider) {
        return new PhoneFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PhoneFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectMPresenter(instance, presenter);
        }
    }
}
