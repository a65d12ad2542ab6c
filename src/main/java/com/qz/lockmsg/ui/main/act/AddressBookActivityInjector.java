/*
 * Fills the presenter field of an AddressBookActivity from a Dagger Provider of
 * AddressBookPresenter. The shared BaseActivity_MembersInjector.injectMPresenter does the
 * assignment, and create is a static factory that wraps the same provider.
 */
package com.qz.lockmsg.ui.main.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.maillist.AddressBookPresenter;

import javax.inject.Provider;

public final class AddressBookActivityInjector implements MembersInjector<AddressBookActivity> {
    private final Provider<AddressBookPresenter> presenterProvider;

    public AddressBookActivityInjector(Provider<AddressBookPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddressBookActivity> create(
            Provider<AddressBookPresenter> presenterProvider) {
        return new AddressBookActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddressBookActivity instance) {
        // A null activity is rejected here, before the provider or the base injector is ever
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }

}
