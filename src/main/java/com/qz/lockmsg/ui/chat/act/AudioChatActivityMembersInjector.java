/*
 * Dagger members injector for AudioChatActivity. create wraps a ChatAudioPresenter provider.
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter, so presenter injection reuses the base-activity
 * step.
 */
package com.qz.lockmsg.ui.chat.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.chat.ChatAudioPresenter;

import javax.inject.Provider;

public final class AudioChatActivityMembersInjector implements MembersInjector<AudioChatActivity> {
    private final Provider<ChatAudioPresenter> presenterProvider;

    public AudioChatActivityMembersInjector(Provider<ChatAudioPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AudioChatActivity> create(Provider<ChatAudioPresenter> presenterProvider) {
        return new AudioChatActivityMembersInjector(presenterProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AudioChatActivity instance) {
        // A null activity is rejected with NullPointerException before any injection runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
    }
}
