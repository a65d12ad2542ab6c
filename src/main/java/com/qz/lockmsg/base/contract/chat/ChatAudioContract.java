/*
 * Pairs a View, which extends BaseView and receives SIP ring, busy and result objects, with a
 * Presenter typed on that View. Every Presenter method returns void, so View callbacks such as
 * getSipRes and getSipBusy are where a presenter hands results back.
 */
package com.qz.lockmsg.base.contract.chat;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.req.GetSipNoResponseReq;
import com.qz.lockmsg.model.http.response.SipBusyRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.SipRingRes;

public interface ChatAudioContract {

    interface View extends BaseView {
        void ring(SipRingRes sipRingRes);

        void operateFloatWindow(String status);

        void getUseridResult(ResponseBean responseBean);

        void getRoomIDResult(SipRes roomIDBean);

        void getSipRes(SipRes sipres);

        void getSipBusy(SipBusyRes sipBusyRes);
    }

    interface Presenter extends BasePresenter<ChatAudioContract.View> {
        /**
         * Only calling takes a trailing sipNo. Its other parameters follow the same order as
         * ringing, reject, cancel and connect, and arguments must be passed in that order because
         * they are all plain strings.
         */
        void calling(String roomId, String callerNo, String callerTerminalId, String role, String callType, String calleeNo, String calleeId, String callerId,String sipNo);

        void ringing(String roomId, String callerNo, String callerTerminalId, String role, String callType, String calleeNo, String calleeId);

        void reject(String roomId, String callerNo, String callerTerminalId, String role, String callType, String calleeNo, String calleeId);

        void cancel(String roomId, String callerNo, String callerTerminalId, String role, String callType, String calleeNo, String calleeId);

        void connect(String roomId, String callerNo, String callerTerminalId, String role, String callType, String calleeNo, String calleeId);

        /**
         * disconnect ends with userNo and userTerminalId where the other signalling methods end
         * with calleeNo and calleeId, so their argument lists cannot be reused unchanged.
         */
        void disconnect(String roomId, String callerNo, String callerTerminalId, String role, String callType, String userNo, String userTerminalId);

        void getUserid(String sipNo,String url);

        void getRoomID(String userId,String from_userid,String url);

        void getCallerPhone();

        /**
         * noResponse takes a single GetSipNoResponseReq object instead of separate strings.
         */
        void noResponse(GetSipNoResponseReq getSipNoResponseReq);
    }
}
