/*
 * Dagger factory for CodePresenter: get() takes a DataManager from the provider, constructs a new
 * presenter with it, and runs the members injector on that instance before returning it, so each
 * call yields a separate presenter.
 */
package com.qz.lockmsg.presenter.number;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.qz.lockmsg.data.DataManager;

import javax.inject.Provider;

public final class CodePresenter_Factory implements Factory<CodePresenter> {
    private final MembersInjector<CodePresenter> codePresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;

    public CodePresenter_Factory(MembersInjector<CodePresenter> codePresenterMembersInjector, Provider<DataManager> dataManagerProvider) {
        this.codePresenterMembersInjector = codePresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CodePresenter get() {
        return (CodePresenter) MembersInjectors.injectMembers(this.codePresenterMembersInjector, new CodePresenter((DataManager) this.dataManagerProvider.get()));
    }

    /**
     * create only stores the injector and provider; nothing is built until get() is called.
     */
    public static Factory<CodePresenter> create(MembersInjector<CodePresenter> codePresenterMembersInjector, Provider<DataManager> dataManagerProvider) {
        return new CodePresenter_Factory(codePresenterMembersInjector, dataManagerProvider);
    }
}
