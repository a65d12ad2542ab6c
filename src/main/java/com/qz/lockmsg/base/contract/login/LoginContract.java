/*
 * Declares a view whose callbacks take a LoginBean, a ResponseBean or nothing, and a presenter
 * bound to it through BasePresenter. Presenter methods all return void, so results go back through
 * the view callbacks.
 */
package com.qz.lockmsg.base.contract.login;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.LoginBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface LoginContract {
    interface View extends BaseView {
        void updateUI(LoginBean response);
        void getHostResult(ResponseBean response);
        void getChangeResult(ResponseBean response);
        void agreePermissions();
    }

    interface Presenter extends BasePresenter<LoginContract.View> {
        void login();

        void getHostByCode(String host);
        void sendChangePhone(String host);

        void getDefaultSence();
        void getDefaultChatSence();

        /**
         * The caller supplies the RxPermissions instance that the check runs against.
         */
        void checkPermissions(RxPermissions rxPermissions);
    }
}
