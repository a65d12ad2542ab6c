/*
 * Handles the signalling and lookups behind a one-to-one audio call screen. Each call-state change
 * (calling, ringing, connect, disconnect, cancel, reject, no response) becomes a request object.
 * That object is serialised with JSONUtil and written to the shared NettyClient socket, and no
 * reply is read here. Two lookups go through DataManager instead, user information by phone and a
 * room id for a call, and each result reaches the view through a CommonSubscriber handed to the
 * base presenter. Pushed call results, ringing, busy and float-window events only reach the view
 * once attachView has registered its bus handlers.
 */
package com.qz.lockmsg.presenter.chat;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.chat.ChatAudioContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.req.GetCallingReq;
import com.qz.lockmsg.model.bean.req.GetCancelReq;
import com.qz.lockmsg.model.bean.req.GetConnectReq;
import com.qz.lockmsg.model.bean.req.GetDisconnectReq;
import com.qz.lockmsg.model.bean.req.GetNormalMsgAddReq;
import com.qz.lockmsg.model.bean.req.GetRejectReq;
import com.qz.lockmsg.model.bean.req.GetRingingReq;
import com.qz.lockmsg.model.bean.req.GetSipNoResponseReq;
import com.qz.lockmsg.model.http.response.SipBusyRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.SipRingRes;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ChatAudioPresenter extends RxPresenter<ChatAudioContract.View>
        implements ChatAudioContract.Presenter {

    private DataManager mDataManager;

    public ChatAudioPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * Builds the calling request from all nine arguments in its constructor's order. Any exception
     * from building, serialising or sending is printed and dropped, so the caller gets no sign of
     * failure; the send methods below follow the same pattern.
     */
    @Override
    public void calling(String callee, String isSip, String callerip, String caller, String roomid,
                        String closeRecord, String remotevideo, String callerphone, String calleephone) {
        try {
            GetCallingReq getCallingReq = new GetCallingReq(callee, isSip, callerip, caller,
                    roomid, closeRecord, remotevideo, callerphone, calleephone);
            String json = JSONUtil.toJsonString(getCallingReq);
            NettyClient.getInstance().sendMessage(json, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void connect(String callee, String caller, String callerip, String hangup_phone, String isSip,
                        String roomid, String videostyle) {
        try {
            GetConnectReq getConnectReq = new GetConnectReq(callee, caller, callerip, hangup_phone, isSip,
                    roomid, videostyle);
            String json = JSONUtil.toJsonString(getConnectReq);
            NettyClient.getInstance().sendMessage(json, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The talk time and slide URL are passed through as given strings; nothing here computes or
     * checks them.
     */
    @Override
    public void disconnect(String callee, String caller, String callerip, String talktime, String isSip, String slideurl,
                           String roomid) {
        try {
            GetDisconnectReq getDisconnectReq = new GetDisconnectReq(callee, caller, callerip, talktime, isSip,
                    slideurl, roomid);
            String json = JSONUtil.toJsonString(getDisconnectReq);
            NettyClient.getInstance().sendMessage(json, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void ringing(String localvideo, String callerphone, String caller, String isSip, String callerip,
                        String roomid, String callee) {
        try {
            GetRingingReq getRingingReq = new GetRingingReq(localvideo, callerphone, caller, isSip, callerip, roomid, callee);
            String json = JSONUtil.toJsonString(getRingingReq);
            NettyClient.getInstance().sendMessage(json, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel(String callee, String caller, String callerip, String caller_phone, String isSip,
                       String linkidstr, String roomid) {
        try {
            GetCancelReq getCancelReq = new GetCancelReq(callee, caller, callerip, caller_phone, isSip, roomid);
            String json = JSONUtil.toJsonString(getCancelReq);
            NettyClient.getInstance().sendMessage(json, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike cancel, reject passes linkidstr into its request along with the other six values.
     */
    @Override
    public void reject(String callee, String caller, String callerip, String caller_phone, String isSip,
                       String linkidstr, String roomid) {
        try {
            GetRejectReq getRejectReq = new GetRejectReq(callee, caller, callerip, caller_phone, isSip, linkidstr, roomid);
            String json = JSONUtil.toJsonString(getRejectReq);
            NettyClient.getInstance().sendMessage(json, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a ready-made request, so the caller is responsible for every field; this method only
     * serialises and sends it.
     */
    @Override
    public void noResponse(GetSipNoResponseReq req) {
        try {
            String json = JSONUtil.toJsonString(req);
            NettyClient.getInstance().sendMessage(json, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up a user by phone and x type over HTTP. If the server answers with the success code
     * and that user is not yet a friend, it also pushes a friend-add request over the socket
     * before handing the response to the view.
     */
    @Override
    public void getUserid(String phone, String xType) {
        try {
            String userid = mDataManager.getUserId();
            String userip = mDataManager.getUserIp();
            // The sign is the MD5 of the user id DES-encrypted with the stored token, so it
            // changes whenever the token does.
            String sign = Md5Utils.md5(DESUtil.encrypt(userid, mDataManager.getToken()));

            Map<String, String> map = new HashMap<>();
            map.put("userid", userid);
            map.put("userip", userip);
            map.put("sign", sign);
            map.put("port_val", "queryUserInformationForX");
            map.put("phone_x", phone);
            map.put("x_type", xType);
            Flowable<ResponseBean> flowable = mDataManager.queryUserInfo(map).compose(RxUtil.rxSchedulerHelper());
            CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean responseBean) {
                    // A null response is ignored, and the view is not told.
                    if (responseBean != null) {
                        // Only on this response code is the friend check made. Any non-null
                        // response, whatever its code, still reaches getUseridResult below.
                        if ("000000".equals(responseBean.getCode())) {
                            // The inner catch swallows failures in the friend check or the add
                            // send, so the view is still given the response.
                            try {
                                String pUserid = responseBean.getUserid();
                                // not yet a friend: send an add request
                                if (!Utils.isFriend(pUserid)) {
                                    String str = JSONUtil.toJsonString(new GetNormalMsgAddReq(responseBean.getUserid(), responseBean.getUserip()));
                                    NettyClient.getInstance().sendMessage(str, null);
                                }
                            } catch (Exception e) {
                            }
                        }

                        mView.getUseridResult(responseBean);
                    }
                }
            };
            flowable.subscribeWith(subscriber);
            // Handing the subscriber to the base presenter keeps it with the presenter's other
            // subscriptions instead of leaving it loose after this method returns.
            addSubscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
            // Only exceptions thrown while reading stored values, signing or subscribing land
            // here. Errors raised later by the asynchronous stream do not pass through this catch.
            mView.stateError();
        }

    }

    /**
     * Asks the server for a room id for a call to callee and forwards whatever SipRes arrives to
     * getRoomIDResult. There is no try/catch, so an exception while building the map reaches the
     * caller.
     */
    @Override
    public void getRoomID(String callee, String callType, String isSip) {

        Map<String, String> map = new HashMap<>();
        String caller = mDataManager.getUserId();
        String appId = LockMsgApp.getInstance().getString(R.string.sip_server_id);
        map.put("appid", appId);
        map.put("userid", caller);

        map.put("caller", caller);
        map.put("callee", callee);
        map.put("callType", callType);
        map.put("isSip", isSip);
        // This sign is a plain MD5 of the app id followed by the caller id; for an app id "A" and
        // caller "u1" it is md5("Au1"). No token is involved, unlike getUserid.
        map.put("sign", Md5Utils.md5(appId + caller));

        Flowable<SipRes> flowable = mDataManager.getRoomId(map).compose(RxUtil.rxSchedulerHelper());
        CommonSubscriber<SipRes> subscriber = new CommonSubscriber<SipRes>(mView) {
            @Override
            public void onNext(SipRes sipRes) {
                mView.getRoomIDResult(sipRes);
            }
        };
        flowable.subscribeWith(subscriber);
        addSubscribe(subscriber);

    }

    @Override
    public void getCallerPhone() {

    }

    /**
     * Runs the base attach first; each handler registered after it reads mView only when its event
     * arrives. Every String event delivered to this subscription is passed to operateFloatWindow.
     */
    @Override
    public void attachView(ChatAudioContract.View v) { //注册监听事件
        super.attachView(v);

        //sip通话接口类
        addRxBusSubscribe(SipRes.class, sipRes -> mView.getSipRes(sipRes));

        //ringing
        addRxBusSubscribe(SipRingRes.class, sipRingRes -> mView.ring(sipRingRes));

        //busy
        addRxBusSubscribe(SipBusyRes.class, sipBusyRes -> mView.getSipBusy(sipBusyRes));

        //operate float window
        addRxBusSubscribe(String.class, string -> mView.operateFloatWindow(string));

    }
}
