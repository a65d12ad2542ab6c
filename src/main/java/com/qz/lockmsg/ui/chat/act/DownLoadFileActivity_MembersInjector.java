/*
 * Injects the download presenter into a DownLoadFileActivity through Dagger. create wraps a
 * DownloadPresenter provider in a new injector, and injectMembers rejects a null activity before
 * it passes that provider to BaseActivity_MembersInjector.injectMPresenter along with the
 * activity.
 */
package com.qz.lockmsg.ui.chat.act;

import dagger.MembersInjector;

import com.qz.lockmsg.base.BaseActivity_MembersInjector;
import com.qz.lockmsg.presenter.chat.DownloadPresenter;

import javax.inject.Provider;

public final class DownLoadFileActivity_MembersInjector implements MembersInjector<DownLoadFileActivity> {
    private final Provider<DownloadPresenter> presenterProvider;

    public DownLoadFileActivity_MembersInjector(Provider<DownloadPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Each call returns a new injector over the given provider; the provider is not asked for a
     * presenter until injectMembers runs.
     */
    public static MembersInjector<DownLoadFileActivity> create(Provider<DownloadPresenter> presenterProvider) {
        return new DownLoadFileActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DownLoadFileActivity instance) {
        // A null activity fails at once with NullPointerException, before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider);
        }
    }
}
