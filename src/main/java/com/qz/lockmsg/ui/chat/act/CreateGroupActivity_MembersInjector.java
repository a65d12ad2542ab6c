/*
 * Injects the group-chat presenter into a CreateGroupActivity through Dagger. create wraps a
 * ChatGroupPresenter provider in a new injector, and injectMembers rejects a null activity before
 * it passes that provider to BaseActivity_MembersInjector.injectMPresenter along with the
 * activity.
 */
package com.qz.lockmsg.ui.chat.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.chat.ChatGroupPresenter;

import javax.inject.Provider;

public final class CreateGroupActivity_MembersInjector implements MembersInjector<CreateGroupActivity> {
    private final Provider<ChatGroupPresenter> presenterProvider;

    public CreateGroupActivity_MembersInjector(Provider<ChatGroupPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Each call returns a new injector over the given provider; the provider is not asked for a
     * presenter until injectMembers runs.
     */
    public static MembersInjector<CreateGroupActivity> create(Provider<ChatGroupPresenter> presenterProvider) {
        return new CreateGroupActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CreateGroupActivity instance) {
        // A null activity fails at once with NullPointerException, before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
        }
    }
}
