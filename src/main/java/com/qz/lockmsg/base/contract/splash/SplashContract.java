/*
 * Binds a View with a permission callback that takes no arguments to a Presenter that checks
 * permissions through the caller's RxPermissions instance.
 */
package com.qz.lockmsg.base.contract.splash;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface SplashContract {
    interface View extends BaseView {
        void agreePermission();
    }

    interface Presenter extends BasePresenter<SplashContract.View> {
        void checkPermissions(RxPermissions rxPermissions);
    }
}
