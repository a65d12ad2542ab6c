package com.qz.lockmsg.base;

import javax.inject.Provider;

/**
 * Sets the presenter field that every BaseActivity holds.
 */
public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    public static <T extends BasePresenter> void injectMPresenter(BaseActivity<T> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
