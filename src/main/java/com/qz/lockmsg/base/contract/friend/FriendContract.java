/*
 * Declares a View that receives a FriendResponse and a ResponseBean, and a Presenter typed on it
 * whose two methods both take a QRCodeBean.
 */
package com.qz.lockmsg.base.contract.friend;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.FriendResponse;
import com.qz.lockmsg.model.bean.QRCodeBean;
import com.qz.lockmsg.model.bean.ResponseBean;

public interface FriendContract {

    interface View extends BaseView {
        void handleRes(FriendResponse data);

        void addFriendRes(ResponseBean responseBean);
    }

    interface Presenter extends BasePresenter<FriendContract.View> {
        void handleRequest(QRCodeBean qr);

        /**
         * Takes a remark string in addition to the QRCodeBean.
         */
        void addFriend(QRCodeBean data,String remark);

    }
}
