/*
 * Injects MessagePresenter into a MessageActivity by handing the held Provider to
 * BaseActivity_MembersInjector.injectMPresenter. create is the static factory for this injector.
 */
package com.qz.lockmsg.ui.main.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.message.MessagePresenter;

import javax.inject.Provider;

public final class MessageActivityInjector implements MembersInjector<MessageActivity> {
    private final Provider<MessagePresenter> presenterProvider;

    public MessageActivityInjector(Provider<MessagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageActivity> create(
            Provider<MessagePresenter> presenterProvider) {
        return new MessageActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MessageActivity instance) {
        // A null activity is refused with a NullPointerException before any presenter is requested
        // from the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
    }

}
