/*
 * Supplies a PackagesActivity with its PackagePresenter through
 * BaseActivity_MembersInjector.injectMPresenter and the stored Provider. create returns a new
 * injector for that provider.
 */
package com.qz.lockmsg.ui.main.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.main.PackagePresenter;

import javax.inject.Provider;

public final class PackagesActivityInjector implements MembersInjector<PackagesActivity> {
    private final Provider<PackagePresenter> presenterProvider;

    public PackagesActivityInjector(Provider<PackagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PackagesActivity> create(
            Provider<PackagePresenter> presenterProvider) {
        return new PackagesActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PackagesActivity instance) {
        // Null activities fail fast here, so the provider is never consulted for them.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }

}
