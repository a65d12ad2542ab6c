package com.qz.lockmsg.base;

import javax.inject.Provider;

/**
 * Sets the presenter field that every BaseFragment holds.
 */
public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <T extends BasePresenter> void injectMPresenter(BaseFragment<T> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
