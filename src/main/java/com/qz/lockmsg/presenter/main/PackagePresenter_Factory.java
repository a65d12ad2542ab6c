/*
 * Dagger factory for PackagePresenter: each get() pulls a DataManager from the provider,
 * constructs a new presenter with it and runs the members injector on that instance before
 * returning it. create is the static way to build the factory from an injector and a provider, and
 * no presenter is reused between calls.
 */
package com.qz.lockmsg.presenter.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class PackagePresenter_Factory implements Factory<PackagePresenter> {
    private final MembersInjector<PackagePresenter> packagePresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public PackagePresenter_Factory(MembersInjector<PackagePresenter> packagePresenterMembersInjector, Provider<DataManager> dataManagerProvider) {
        this.packagePresenterMembersInjector = packagePresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PackagePresenter get() {
        return (PackagePresenter) MembersInjectors.injectMembers(packagePresenterMembersInjector, new PackagePresenter(dataManagerProvider.get()));
    }

    public static Factory<PackagePresenter> create(MembersInjector<PackagePresenter> packagePresenterMembersInjector, Provider<DataManager> dataManagerProvider) {
        return new PackagePresenter_Factory(packagePresenterMembersInjector, dataManagerProvider);
    }

}
