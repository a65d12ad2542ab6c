/*
 * Declares a view with five callbacks for chat list, banner, status and permission updates, and a
 * presenter whose only request is a permission check.
 */
package com.qz.lockmsg.base.contract.message;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.AdsBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface MessageContract {
    interface View extends BaseView {
        void updateChatList(String t, String mSipNum,boolean oneChat);
        void updateBanner(AdsBean body);
        void updateStatus(String networkState);
        /**
         * Status arrives here as an int, while updateStatus receives it as a String.
         */
        void getNetStatus(int status);
        void agreePermissions();
    }

    interface Presenter extends BasePresenter<MessageContract.View> {
        void checkPermissions(RxPermissions rxPermissions);
    }
}
