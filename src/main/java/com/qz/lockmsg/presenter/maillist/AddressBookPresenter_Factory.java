/*
 * Dagger factory that builds an AddressBookPresenter with a DataManager taken from its provider.
 * It then runs the members injector on the new instance before returning it. create is a static
 * shortcut for the constructor.
 */
package com.qz.lockmsg.presenter.maillist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class AddressBookPresenter_Factory implements Factory<AddressBookPresenter> {
    private final MembersInjector<AddressBookPresenter> addressBookPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public AddressBookPresenter_Factory(MembersInjector<AddressBookPresenter> addressBookPresenterMembersInjector, Provider<DataManager> dataManagerProvider) {
        this.addressBookPresenterMembersInjector = addressBookPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Each call builds a fresh presenter and fetches a DataManager from the provider again.
     * Nothing is cached here.
     */
    @Override
    public AddressBookPresenter get() {
        return (AddressBookPresenter) MembersInjectors.injectMembers(this.addressBookPresenterMembersInjector, new AddressBookPresenter((DataManager) this.dataManagerProvider.get()));
    }

    public static Factory<AddressBookPresenter> create(MembersInjector<AddressBookPresenter> addressBookPresenterMembersInjector, Provider<DataManager> dataManagerProvider) {
        return new AddressBookPresenter_Factory(addressBookPresenterMembersInjector, dataManagerProvider);
    }
}
