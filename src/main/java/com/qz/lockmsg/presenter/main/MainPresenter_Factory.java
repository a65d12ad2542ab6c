/*
 * Dagger factory that builds a MainPresenter each time get() is called. It takes a DataManager
 * from the provider, passes it to the constructor, and then lets the members injector fill any
 * injected members of the new instance. Nothing is cached, so every get() returns a fresh
 * presenter.
 */
package com.qz.lockmsg.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public MainPresenter_Factory(MembersInjector<MainPresenter> mainPresenterMembersInjector, Provider<DataManager> dataManagerProvider) {
        this.mainPresenterMembersInjector = mainPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public MainPresenter get() {
        return (MainPresenter) MembersInjectors.injectMembers(mainPresenterMembersInjector, new MainPresenter(dataManagerProvider.get()));
    }

    public static Factory<MainPresenter> create(MembersInjector<MainPresenter> mainPresenterMembersInjector, Provider<DataManager> dataManagerProvider) {
        return new MainPresenter_Factory(mainPresenterMembersInjector, dataManagerProvider);
    }

}
