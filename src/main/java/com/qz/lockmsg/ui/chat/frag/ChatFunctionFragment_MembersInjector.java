/*
 * Supplies the ChatFunctionFragment's presenter: create wraps a Provider of ChatFunctionPresenter,
 * and injectMembers hands that provider to BaseFragment_MembersInjector.injectMPresenter for the
 * given fragment.
 */
package com.qz.lockmsg.ui.chat.frag;

import com.qz.lockmsg.base.BaseFragment_MembersInjector;
import com.qz.lockmsg.presenter.chat.ChatFunctionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFunctionFragment_MembersInjector implements MembersInjector<ChatFunctionFragment> {
    private final Provider<ChatFunctionPresenter> mPresenterProvider;

    public ChatFunctionFragment_MembersInjector(Provider<ChatFunctionPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<ChatFunctionFragment> create(Provider<ChatFunctionPresenter> provider) {
        return new ChatFunctionFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ChatFunctionFragment functionFragment) {
        // A null fragment is rejected with a NullPointerException before any injection happens, so
        // no presenter is looked up.
        if (functionFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMPresenter(functionFragment, this.mPresenterProvider);
    }
}
