/*
 * Binds a View receiving progress as an int plus a long total to a Presenter that downloads from a
 * package URL.
 */
package com.qz.lockmsg.base.contract.setting;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;

public interface AboutContract {
    interface View extends BaseView {
        void getProgress(int progress, long total);
    }

    interface Presenter extends BasePresenter<AboutContract.View> {
        void downloadApk(String pkgUrl);
    }
}
