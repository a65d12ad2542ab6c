/*
 * Declares a friend-profile View and a Presenter typed on it for loading user info, placing calls,
 * sending a call message, saving an avatar, querying one's own number and checking permissions.
 * calling and getRoomID have the same signatures as in ChatContract and ChatFunctionContract.
 */
package com.qz.lockmsg.base.contract.friend;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.AckBean;
import com.qz.lockmsg.model.bean.req.GetSendCallReq;
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.UserInfoRes;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface FriendDataContract {

    interface View extends BaseView {
        void getData(UserInfoRes userInfoRes);

        void getCallingResult(SipRes sipRes);

        void sendCall(AckBean ackBean);

        void getRoomIDResult(SipRes roomIDBean);

        void getMyNumResult(PhoneRes phoneRes);

        /**
         * agree passes a boolean instead of a response object.
         */
        void agree(boolean allow);
    }

    interface Presenter extends BasePresenter<FriendDataContract.View> {
        void getUserInfo(String friendNo, String url);

        void sendCallMsg(GetSendCallReq sendCallRelayReq);

        void calling(String roomId, String friendPhone, String friendNo, String type, String myNo);

        void getRoomID(String userId,String from_userid,String url);

        /**
         * Takes the userNo alongside the avatar URL, and the View has no callback matching it.
         */
        void downLoadAndSaveAvatar(String avatarUrl, String userNo);

        void queryMyNum();

        /**
         * The caller supplies the RxPermissions instance.
         */
        void checkPermission(RxPermissions rxPermissions);
    }
}
