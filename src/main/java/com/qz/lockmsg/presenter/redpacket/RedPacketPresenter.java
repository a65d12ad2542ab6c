/*
 * Sends a red-packet request over the shared socket client and passes acknowledgement events to
 * the attached view. Each request is turned into a JSON string built from the request bean. Each
 * AckBean event that arrives on the bus goes straight to the view's updateUI.
 */
package com.qz.lockmsg.presenter.redpacket;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.redpacket.RedPacketContract;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.AckBean;
import com.qz.lockmsg.model.bean.req.GetSendRedPacketReq;
import com.qz.lockmsg.util.JSONUtil;

import io.reactivex.functions.Consumer;

public class RedPacketPresenter extends RxPresenter<RedPacketContract.View> implements RedPacketContract.Presenter {

    @Override
    public void sendRedPacket(GetSendRedPacketReq req) {

        // Any exception from serializing or sending is printed and not rethrown, so the caller
        // gets no failure signal.
        try {
            String message = JSONUtil.toJsonString(req);
            NettyClient.getInstance().sendMessage(message, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachView(RedPacketContract.View view) {
        // The base attach runs first; the callback below reads mView whenever an AckBean arrives.
        super.attachView(view);
        addRxBusSubscribe(AckBean.class, new Consumer<AckBean>() {
            @Override
            public void accept(AckBean ack) throws Exception {
                mView.updateUI(ack);
            }
        });
    }
}
