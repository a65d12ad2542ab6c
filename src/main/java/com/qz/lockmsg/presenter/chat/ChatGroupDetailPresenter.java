/*
 * Drives a group's detail screen. Leaving, dismissing and asking for group info are pushed as JSON
 * over the NettyClient socket, and their outcomes come back only as bus events handled in
 * attachView. The member list and the do-not-disturb toggles go over HTTP, and each result goes
 * straight to the view through a CommonSubscriber. The group-info request only shows on screen if
 * attachView has already registered the GroupBean handler.
 */
package com.qz.lockmsg.presenter.chat;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.chat.ChatGroupDetailContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.ExitBean;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.model.bean.MemberListBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.req.GetDismissGroupReq;
import com.qz.lockmsg.model.bean.req.GetExitGroupReq;
import com.qz.lockmsg.model.bean.req.GetGroupInfoReq;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ChatGroupDetailPresenter extends RxPresenter<ChatGroupDetailContract.View>
        implements ChatGroupDetailContract.Presenter {

    private DataManager mDataManager;

    public ChatGroupDetailPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    /**
     * Sends the exit request and returns at once. The result comes back as an ExitBean through the
     * handler set in attachView.
     */
    @Override
    public void exitGroup(String callerip, String groupid) {
        try {
            GetExitGroupReq getExitGroupReq = new GetExitGroupReq(callerip, groupid);
            String json = JSONUtil.toJsonString(getExitGroupReq);
            NettyClient.getInstance().sendMessage(json, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the group id is sent. Any exception is printed and dropped with nothing passed to the
     * view.
     */
    @Override
    public void dismissGroup(String groupid) {
        try {
            GetDismissGroupReq getDismissGroupReq = new GetDismissGroupReq(groupid);
            String json = JSONUtil.toJsonString(getDismissGroupReq);
            NettyClient.getInstance().sendMessage(json, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * No try/catch here, so an exception while building the parameters reaches the caller.
     */
    @Override
    public void getMemberList(String groupid, String groupip) {
        Map<String, String> params = new HashMap<>();
        params.put("groupid", groupid);
        // The user ip and id are read from the app component's DataManager, not from mDataManager.
        params.put("userip", LockMsgApp.getAppComponent().getDataManager().getUserIp());
        params.put("groupip", groupip);
        // The page is fixed at "1", so only the first page of members is requested.
        params.put("page", "1");
        params.put("userid", LockMsgApp.getAppComponent().getDataManager().getUserId());
        Flowable<MemberListBean> flowable = mDataManager.getMemberList(params).compose(RxUtil.rxSchedulerHelper());
        CommonSubscriber<MemberListBean> subscriber = new CommonSubscriber<MemberListBean>(mView) {
            @Override
            public void onNext(MemberListBean bean) {
                mView.getMemberData(bean);
            }
        };
        flowable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    /**
     * Returns nothing itself; the answer reaches the view only as a GroupBean tagged
     * "group_info_result" in attachView.
     */
    @Override
    public void getGroupInfo(String groupid, String callerip) {
        try {
            GetGroupInfoReq getGroupInfoReq = new GetGroupInfoReq(groupid, callerip);
            String json = JSONUtil.toJsonString(getGroupInfoReq);
            NettyClient.getInstance().sendMessage(json, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNoDisturb(String idstr) {
        try {
            String userid = mDataManager.getUserId();
            // MD5 of the user id DES-encrypted with the stored token, as in the friend screen.
            String sign = Md5Utils.md5(DESUtil.encrypt(userid, mDataManager.getToken()));

            Map<String, String> params = new HashMap<>();
            params.put("userid", userid);
            params.put("sign", sign);
            params.put("idstr", idstr);
            // The "group" type marks idstr as a group id for the shared do-not-disturb call.
            params.put("type", "group");
            Flowable<ResponseBean> flowable = mDataManager.setNoDisturb(params).compose(RxUtil.rxSchedulerHelper());
            CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean responseBean) {
                    mView.getNoDisturbResult(responseBean);
                }
            };
            flowable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mirrors setNoDisturb with the clear call. Both report through getNoDisturbResult.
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
            params.put("type", "group");
            Flowable<ResponseBean> flowable = mDataManager.clearNoDisturb(params).compose(RxUtil.rxSchedulerHelper());
            CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean responseBean) {
                    mView.getNoDisturbResult(responseBean);
                }
            };
            flowable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the two bus handlers after the base attach, so they are only active while a view
     * is attached.
     */
    @Override
    public void attachView(ChatGroupDetailContract.View v) {
        super.attachView(v);
        addRxBusSubscribe(GroupBean.class, new Consumer<GroupBean>() {
            @Override
            public void accept(GroupBean groupBean) throws Exception {
                // GroupBean events with any other msgtag are dropped here, not passed to the view.
                if ("group_info_result".equals(groupBean.getMsgtag())) {
                    mView.getData(groupBean);
                }
            }
        });
        // Every ExitBean is forwarded unfiltered, whichever exit it answers.
        addRxBusSubscribe(ExitBean.class, new Consumer<ExitBean>() {
            @Override
            public void accept(ExitBean exitBean) throws Exception {
                mView.getExitResult(exitBean);
            }
        });
    }
}
