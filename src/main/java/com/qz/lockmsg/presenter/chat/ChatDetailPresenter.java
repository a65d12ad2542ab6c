/*
 * Backs a friend's chat-detail screen. Deleting the friend is pushed as JSON over the NettyClient
 * socket with no reply read here. Setting or clearing do-not-disturb goes over HTTP with a signed
 * request, and both results reach the view through getNoDisturbResult. FriendResponse events from
 * the bus are forwarded to updateUI once attachView has run.
 */
package com.qz.lockmsg.presenter.chat;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.chat.ChatDetailContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.FriendResponse;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.req.GetDelFriendReq;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ChatDetailPresenter extends RxPresenter<ChatDetailContract.View>
        implements ChatDetailContract.Presenter {

    private DataManager mDataManager;

    public ChatDetailPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * Fire-and-forget: the delete request is serialised and sent, and any exception is printed and
     * dropped with nothing reported to the view.
     */
    @Override
    public void deleteFriend(String userid, String frienduserid) {
        try {
            GetDelFriendReq getDelFriendReq = new GetDelFriendReq(userid, frienduserid);
            String json = JSONUtil.toJsonString(getDelFriendReq);
            NettyClient.getInstance().sendMessage(json, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setNoDisturb(String idstr) {
        try {
            String userid = mDataManager.getUserId();
            // Same signing as elsewhere: MD5 of the user id DES-encrypted with the stored token.
            String sign = Md5Utils.md5(DESUtil.encrypt(userid, mDataManager.getToken()));

            Map<String, String> params = new HashMap<>();
            params.put("userid", userid);
            params.put("sign", sign);
            params.put("idstr", idstr);
            // The "friend" type marks idstr as a friend id; the group screen sends "group" through
            // the same DataManager call.
            params.put("type", "friend");
            Flowable<ResponseBean> flowableSet = mDataManager.setNoDisturb(params).compose(RxUtil.rxSchedulerHelper());
            CommonSubscriber<ResponseBean> subscriberSet = new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean bean) {
                    mView.getNoDisturbResult(bean);
                }
            };
            flowableSet.subscribeWith(subscriberSet);
            addSubscribe(subscriberSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the same parameters as setNoDisturb and only switches the DataManager call. Both
     * report through getNoDisturbResult, so the view cannot tell from the callback which one
     * answered.
     */
    @Override
    public void clearNoDisturb(String idstr) {
        try {
            String userid = mDataManager.getUserId();
            String sign = Md5Utils.md5(DESUtil.encrypt(userid, mDataManager.getToken()));

            Map<String, String> params = new HashMap<>();
            params.put("userid", userid);
            params.put("sign", sign);
            params.put("idstr", idstr);
            params.put("type", "friend");
            Flowable<ResponseBean> flowableSet = mDataManager.clearNoDisturb(params).compose(RxUtil.rxSchedulerHelper());
            CommonSubscriber<ResponseBean> subscriberSet = new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean bean) {
                    mView.getNoDisturbResult(bean);
                }
            };
            flowableSet.subscribeWith(subscriberSet);
            addSubscribe(subscriberSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the bus handler that passes each FriendResponse to the view. It is called only
     * from attachView, after the base attach.
     */
    private void receiveMsg() {

        addRxBusSubscribe(FriendResponse.class, new Consumer<FriendResponse>() {
            @Override
            public void accept(FriendResponse friendResponse) throws Exception {
                mView.updateUI(friendResponse);
            }
        });
    }


    @Override
    public void attachView(ChatDetailContract.View v) {
        super.attachView(v);
        receiveMsg();
    }


}
