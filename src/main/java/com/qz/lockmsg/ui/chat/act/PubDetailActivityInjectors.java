/*
 * Dagger members injector for PubDetailActivity. It holds a provider of PubDetailPresenter. On
 * injectMembers it hands that provider to BaseActivity_MembersInjector, which fills the activity's
 * mPresenter. create is a static factory that builds the same injector.
 */
package com.qz.lockmsg.ui.chat.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.pub.PubDetailPresenter;

import javax.inject.Provider;

public final class PubDetailActivityInjectors implements MembersInjector<PubDetailActivity> {
    private final Provider<PubDetailPresenter> presenterProvider;

    public PubDetailActivityInjectors(Provider<PubDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PubDetailActivity> create(Provider<PubDetailPresenter> presenterProvider) {
        return new PubDetailActivityInjectors(presenterProvider);
    }

    @Override
    public void injectMembers(PubDetailActivity instance) {
        // A null activity fails at once with NullPointerException, before any injection is
        // attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
        }
    }
}
