/*
 * Gives MainActivity its MainPresenter by passing the stored Provider to
 * BaseActivity_MembersInjector.injectMPresenter. create builds the injector from a provider.
 */
package com.qz.lockmsg.ui.main.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.main.MainPresenter;

import javax.inject.Provider;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenter> presenterProvider;

    public MainActivityInjector(Provider<MainPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<MainPresenter> presenterProvider) {
        return new MainActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The null check comes first, so a null activity fails with this message and not later
        // inside the shared injector call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }

}
