/*
 * Declares a video-call View with callbacks for a SipRingRes, a float-window status string, a
 * SipRes and a SipBusyRes, and a Presenter typed on it for call signalling. Five signalling
 * methods share one seven-string order: roomId, type, callerId, role, callType, calleeType,
 * calleeId.
 */
package com.qz.lockmsg.base.contract.chat;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.http.response.SipBusyRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.SipRingRes;

public interface ChatVideoContract {

    interface View extends BaseView {
        void ring(SipRingRes sipRingRes);

        void operateFloatWindow(String status);

        void getSipRes(SipRes sipres);

        void getSipBusy(SipBusyRes sipBusyRes);
    }

    interface Presenter extends BasePresenter<ChatVideoContract.View> {
        /**
         * This order differs from ChatAudioContract, which passes callerNo and callerTerminalId
         * where this passes type and callerId, so the two presenters cannot take the same argument
         * lists.
         */
        void ringing(String roomId, String type, String callerId, String role, String callType, String calleeType, String calleeId);

        void reject(String roomId, String type, String callerId, String role, String callType, String calleeType, String calleeId);

        void cancel(String roomId, String type, String callerId, String role, String callType, String calleeType, String calleeId);

        void connect(String roomId, String type, String callerId, String role, String callType, String calleeType, String calleeId);

        void disconnect(String roomId, String type, String callerId, String role, String callType, String calleeType, String calleeId);

        /**
         * noResponse drops calleeType and takes six strings, while ChatAudioContract's noResponse
         * takes a GetSipNoResponseReq.
         */
        void noResponse(String roomId, String type, String callerId, String role, String callType, String calleeId);
    }

}
