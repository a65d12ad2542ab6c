/*
 * Sends group requests (apply, create, kick) to the server as JSON strings over the shared Netty
 * client, and passes group results on to the view. Requests and results are decoupled: the send
 * methods return nothing, and results reach the view only through the GroupBean subscription that
 * attachView registers.
 */
package com.qz.lockmsg.presenter.chat;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.chat.ChatGroupContract;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.model.bean.req.GetApplyGroupReq;
import com.qz.lockmsg.model.bean.req.GetCreateGroupReq;
import com.qz.lockmsg.model.bean.req.GetGroupKickReq;
import com.qz.lockmsg.util.JSONUtil;

public class ChatGroupPresenter extends RxPresenter<ChatGroupContract.View>
        implements ChatGroupContract.Presenter {


    /**
     * Fire-and-forget: the result comes back later as a GroupBean event, and any serialization or
     * send error is printed.
     */
    @Override
    public void applyGroup(GetApplyGroupReq req) {
        try {
            String data = JSONUtil.toJsonString(req);
            NettyClient.getInstance().sendMessage(data, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same path as applyGroup.
     */
    @Override
    public void createGroup(String userName, String members) {
        // The request is built from the two raw strings. A serialization or send failure is
        // printed and otherwise ignored, so the caller gets no signal.
        String data = null;
        try {
            data = JSONUtil.toJsonString(new GetCreateGroupReq(userName, members));
            NettyClient.getInstance().sendMessage(data, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the same send path as applyGroup: the caller's request is serialized unchanged and
     * failures are only printed.
     */
    @Override
    public void kickGroup(GetGroupKickReq req) {
        try {
            String data = JSONUtil.toJsonString(req);
            NettyClient.getInstance().sendMessage(data, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachView(ChatGroupContract.View view) {
        super.attachView(view);

        // The subscription is made only here, so no GroupBean reaches the view before one is
        // attached. Null events are dropped rather than forwarded.
        addRxBusSubscribe(GroupBean.class, groupBean -> {
            if (groupBean != null) {
                mView.updateUI(groupBean);
            }
        });
    }
}
