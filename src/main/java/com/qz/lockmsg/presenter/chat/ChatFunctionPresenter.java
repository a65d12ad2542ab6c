/*
 * Starts calls from the chat function panel. It fetches a room id over HTTP with a signed request
 * and delivers the SipRes to the view. A separate method sends a short calling request over the
 * NettyClient socket.
 */
package com.qz.lockmsg.presenter.chat;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.chat.ChatFunctionContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.req.GetCallingReq;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ChatFunctionPresenter extends RxPresenter<ChatFunctionContract.View>
        implements ChatFunctionContract.Presenter {

    private DataManager mDataManager;

    public ChatFunctionPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * Builds the same signed request as the audio screen's room lookup: sign = md5(appId +
     * caller), with the caller taken from the stored user id. Exceptions while building it are not
     * caught here.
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

    /**
     * Uses the five-argument GetCallingReq constructor, so none of the audio screen's extra fields
     * are set. Failures are printed and dropped.
     */
    @Override
    public void calling(String callee, String isSip, String callerip, String caller, String roomid) {
        try {
            GetCallingReq getCallingReq = new GetCallingReq(callee, isSip, callerip, caller, roomid);
            String json = JSONUtil.toJsonString(getCallingReq);
            NettyClient.getInstance().sendMessage(json, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds no bus handlers; results reach the view only through getRoomID's subscriber.
     */
    @Override
    public void attachView(ChatFunctionContract.View v) {
        super.attachView(v);
    }
}
