/*
 * Sets the presenter on a MessageRecallFragment from the held provider by delegating to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.qz.lockmsg.ui.my.frag;

import com.qz.lockmsg.base.BaseFragment_MembersInjector;
import com.qz.lockmsg.presenter.my.MsgRecallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageRecallFragment_MembersInjector implements MembersInjector<MessageRecallFragment> {
    private final Provider<MsgRecallPresenter> mPresenterProvider;

    public MessageRecallFragment_MembersInjector(Provider<MsgRecallPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that wraps the provider in a new injector.
     */
    public static MembersInjector<MessageRecallFragment> create(Provider<MsgRecallPresenter> mPresenterProvider) {
        return new MessageRecallFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MessageRecallFragment instance) {
        // A null instance throws NullPointerException instead of injecting.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        }
    }


}
