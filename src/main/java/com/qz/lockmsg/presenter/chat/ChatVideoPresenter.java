/*
 * Sends voice and video call signalling (cancel, connect, disconnect, no response, reject,
 * ringing) to the server, and passes call events from the RxBus on to the attached view. Each
 * outgoing method builds its request bean, turns it into JSON with JSONUtil and hands the text to
 * the NettyClient singleton with a null second argument. Any exception from building or sending is
 * printed and swallowed, so callers get no failure signal. Incoming events reach the view only
 * after attachView has registered its subscriptions.
 */
package com.qz.lockmsg.presenter.chat;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.chat.ChatVideoContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.req.GetCancelReq;
import com.qz.lockmsg.model.bean.req.GetConnectReq;
import com.qz.lockmsg.model.bean.req.GetDisconnectReq;
import com.qz.lockmsg.model.bean.req.GetRejectReq;
import com.qz.lockmsg.model.bean.req.GetRingingReq;
import com.qz.lockmsg.model.bean.req.GetSipNoResponseReq;
import com.qz.lockmsg.model.http.response.SipBusyRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.SipRingRes;
import com.qz.lockmsg.util.JSONUtil;

public class ChatVideoPresenter extends RxPresenter<ChatVideoContract.View>
        implements ChatVideoContract.Presenter {

    private DataManager mDataManager;

    public ChatVideoPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Sends a cancel request; the type value is passed through as the request's last field.
     */
    @Override
    public void cancel(String sipAcct, String sipPwd, String nick, String account,
                       String extra, String configuration, String type) {
        try {
            // configuration is not part of the cancel request
            GetCancelReq req =
                    new GetCancelReq(sipAcct, sipPwd, nick, account, extra, type);
            String msg = JSONUtil.toJsonString(req);
            NettyClient.getInstance().sendMessage(msg, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike cancel, passes configuration to the request, followed by the from value.
     */
    @Override
    public void connect(String sipAcct, String sipPwd, String nick, String account,
                        String extra, String configuration, String from) {
        try {
            GetConnectReq req =
                    new GetConnectReq(sipAcct, sipPwd, nick, account, extra
                            , configuration, from);
            String msg = JSONUtil.toJsonString(req);
            NettyClient.getInstance().sendMessage(msg, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes all seven values through, with exitType as the request's last field.
     */
    @Override
    public void disconnect(String sipAcct, String sipPwd, String nick, String account,
                           String extra, String configuration, String exitType) {
        try {
            GetDisconnectReq req =
                    new GetDisconnectReq(sipAcct, sipPwd, nick, account, extra
                            , configuration, exitType);
            String msg = JSONUtil.toJsonString(req);
            NettyClient.getInstance().sendMessage(msg, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only signalling call with no trailing type or reason argument; the request carries just
     * the six account and call fields.
     */
    @Override
    public void noResponse(String sipAcct, String sipPwd, String nick, String account,
                           String extra, String configuration) {
        try {
            GetSipNoResponseReq req =
                    new GetSipNoResponseReq(sipAcct, sipPwd, nick, account, extra
                            , configuration);
            String msg = JSONUtil.toJsonString(req);
            NettyClient.getInstance().sendMessage(msg, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built like disconnect, with exitType as the last field, but sent as a GetRejectReq.
     */
    @Override
    public void reject(String sipAcct, String sipPwd, String nick, String account,
                       String extra, String configuration, String exitType) {
        try {
            GetRejectReq req =
                    new GetRejectReq(sipAcct, sipPwd, nick, account, extra
                            , configuration, exitType);
            String msg = JSONUtil.toJsonString(req);
            NettyClient.getInstance().sendMessage(msg, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a GetRingingReq that includes configuration, unlike cancel, with type as the last
     * field.
     */
    @Override
    public void ringing(String sipAcct, String sipPwd, String nick, String account,
                        String extra, String configuration, String type) {
        try {
            GetRingingReq req =
                    new GetRingingReq(sipAcct, sipPwd, nick, account, extra
                            , configuration, type);
            String msg = JSONUtil.toJsonString(req);
            NettyClient.getInstance().sendMessage(msg, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * super.attachView runs first so that mView is set before any subscription callback uses it.
     */
    @Override
    public void attachView(ChatVideoContract.View view) {
        super.attachView(view);

        // Each subscription names the event class it handles and forwards the event object
        // unchanged to a single view method.
        addRxBusSubscribe(SipRes.class, sipAcctEntity -> {
            mView.getSipRes(sipAcctEntity);
        });

        addRxBusSubscribe(SipRingRes.class, result -> {
            mView.ring(result);
        });

        addRxBusSubscribe(SipBusyRes.class, result -> {
            mView.getSipBusy(result);
        });

        // String events on the bus are handed to operateFloatWindow as they arrive.
        addRxBusSubscribe(String.class, s -> {
            mView.operateFloatWindow(s);
        });
    }
}
