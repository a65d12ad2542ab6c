/*
 * Assigns PhoneActivity's PhonePresenter by delegating to
 * BaseActivity_MembersInjector.injectMPresenter with the held Provider. create is the matching
 * static factory.
 */
package com.qz.lockmsg.ui.main.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.phone.PhonePresenter;

import javax.inject.Provider;

public final class PhoneActivityInjector implements MembersInjector<PhoneActivity> {
    private final Provider<PhonePresenter> presenterProvider;

    public PhoneActivityInjector(Provider<PhonePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PhoneActivity> create(
            Provider<PhonePresenter> presenterProvider) {
        return new PhoneActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PhoneActivity instance) {
        // This check runs before delegation, so a null activity always ends in this
        // NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }

}
