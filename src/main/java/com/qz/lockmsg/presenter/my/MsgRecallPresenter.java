/*
 * Supports recalling a group message. getMemberList loads the first page of group members over
 * HTTP, snedMsgRecall sends a recall request over the NettyClient connection, and attachView
 * listens on the bus for the RecallBean result. The recall is asynchronous: the send returns at
 * once, and the view refreshes only when a recall_result with errcode 0 arrives.
 */
package com.qz.lockmsg.presenter.my;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.my.MsgRecallContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.bean.MemberListBean;
import com.qz.lockmsg.model.bean.RecallBean;
import com.qz.lockmsg.model.bean.req.GetMsgRecallReq;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class MsgRecallPresenter extends RxPresenter<MsgRecallContract.View>
        implements MsgRecallContract.Presenter {

    private DataManager mDataManager;

    public MsgRecallPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getMemberList(String mGroupId, String mGroupIp) {
        Map<String, String> params = new HashMap<>();
        params.put("groupid", mGroupId);
        // userip and userid come from the app component's DataManager rather than mDataManager;
        // only page 1 is requested.
        params.put("userip", LockMsgApp.getAppComponent().getDataManager().getUserIp());
        params.put("groupip", mGroupIp);
        params.put("page", "1");
        params.put("userid", LockMsgApp.getAppComponent().getDataManager().getUserId());

        Flowable memberObservable = mDataManager.getMemberList(params)
                .compose(RxUtil.rxSchedulerHelper());
        CommonSubscriber<MemberListBean> subscriber =
                new CommonSubscriber<MemberListBean>(mView) {
                    @Override
                    public void onNext(MemberListBean memberListBean) {
                        MsgRecallPresenter.this.mView.getMemberData(memberListBean);
                    }
                };
        memberObservable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void snedMsgRecall(String msgId, String groupId) {
        try {
            // The request is serialized to JSON and sent with a null second argument; errors in
            // serializing or sending are printed and dropped.
            String json = JSONUtil.toJsonString(new GetMsgRecallReq(groupId, msgId));
            NettyClient.getInstance().sendMessage(json, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachView(MsgRecallContract.View view) {
        super.attachView(view);

        // This listener is registered on each attach, after super.attachView has stored the view.
        addRxBusSubscribe(RecallBean.class, new Consumer<RecallBean>() {
            @Override
            public void accept(RecallBean recallBean) throws Exception {
                // Only RecallBean events tagged recall_result with errcode "0" refresh the view;
                // other recall events are ignored here.
                if (recallBean != null
                        && recallBean.getMsgtag().equals("recall_result")
                        && recallBean.getErrcode().equals("0")) {// 撤回消息成功
                    mView.updateUI();
                }
            }
        });
    }
}
