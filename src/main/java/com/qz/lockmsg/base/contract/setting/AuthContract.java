/*
 * Binds a View that takes a ResponseBean, or a permission callback with no arguments, to a
 * Presenter with two requests. One is an auth request of four strings. The other is a permission
 * check through the caller's RxPermissions.
 */
package com.qz.lockmsg.base.contract.setting;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface AuthContract {
    interface View extends BaseView {
        void getResult(ResponseBean bean);

        void agreePermission();
    }

    interface Presenter extends BasePresenter<AuthContract.View> {
        void auth(String name, String cardNo, String cardType, String belockId);

        void checkPermission(RxPermissions rxPermissions);
    }
}
