/*
 * Declares a View with a single getRoomIDResult callback for a SipRes, and a Presenter typed on it
 * whose getRoomID and calling have the same signatures ChatContract declares.
 */
package com.qz.lockmsg.base.contract.chat;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.http.response.SipRes;

public interface ChatFunctionContract {

    interface View extends BaseView {

        void getRoomIDResult(SipRes roomIDBean);
    }

    interface Presenter extends BasePresenter<ChatFunctionContract.View> {

        void getRoomID(String userId,String from_userid,String url);

        /**
         * calling has no matching View callback here, unlike ChatContract's getCallingResult.
         */
        void calling(String roomId, String friendPhone, String friendNo, String type, String myNo);

    }
}
