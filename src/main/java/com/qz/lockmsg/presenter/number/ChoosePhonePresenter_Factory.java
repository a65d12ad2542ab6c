/*
 * Dagger factory for ChoosePhonePresenter: get() asks the provider for a DataManager, passes it to
 * the presenter's constructor, then applies the members injector to the new object and returns it.
 */
package com.qz.lockmsg.presenter.number;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class ChoosePhonePresenter_Factory implements Factory<ChoosePhonePresenter> {
    private final MembersInjector<ChoosePhonePresenter> choosePhonePresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public ChoosePhonePresenter_Factory(MembersInjector<ChoosePhonePresenter> choosePhonePresenterMembersInjector, Provider<DataManager> dataManagerProvider) {
        this.choosePhonePresenterMembersInjector = choosePhonePresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ChoosePhonePresenter get() {
        // A new presenter is built on every get() call; the factory keeps no instance between
        // calls.
        return (ChoosePhonePresenter) MembersInjectors.injectMembers(this.choosePhonePresenterMembersInjector, new ChoosePhonePresenter((DataManager) this.dataManagerProvider.get()));
    }

    /**
     * create only wraps the two arguments; nothing is constructed until get() is called.
     */
    public static Factory<ChoosePhonePresenter> create(MembersInjector<ChoosePhonePresenter> choosePhonePresenterMembersInjector, Provider<DataManager> dataManagerProvider) {
        return new ChoosePhonePresenter_Factory(choosePhonePresenterMembersInjector, dataManagerProvider);
    }
}
