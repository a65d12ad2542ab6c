/*
 * Declares a View whose updateUI takes a List of QRCodeBean, and a Presenter typed on it whose
 * getFriendListReq takes no arguments.
 */
package com.qz.lockmsg.base.contract.friend;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.QRCodeBean;

import java.util.List;

public interface FriendListReqContract {

    interface View extends BaseView {
        void updateUI(List<QRCodeBean> data);
    }

    interface Presenter extends BasePresenter<FriendListReqContract.View> {
        void getFriendListReq();
    }
}
