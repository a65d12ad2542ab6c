/*
 * Drives the account-recovery view through two channels: HTTP lookups go through DataManager,
 * while login and listen push JSON requests over the NettyClient singleton. Each HTTP method
 * builds a string map of form fields and composes the DataManager Flowable with
 * RxUtil.rxSchedulerHelper. It then forwards onNext to a View callback through a CommonSubscriber
 * registered with addSubscribe. Socket requests get no reply here; ResponseBean events arrive
 * instead on the bus subscription set up in attachView, which passes them to getListenResult.
 */
package com.qz.lockmsg.presenter.login;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.login.FindCountContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.req.GetLoginReq;
import com.qz.lockmsg.model.bean.req.GetSendListenReq;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class FindCountPresenter extends RxPresenter<FindCountContract.View>
        implements FindCountContract.Presenter {

    private DataManager mDataManager;

    public FindCountPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getAccountByCode(String userId, String password, String scanCode) {
        // The password is sent under the key security_code. For example, ("u1", "p9", "s3") yields
        // {security_code=p9, userid=u1, scancode=s3}.
        Map<String, String> params = new HashMap<>();
        params.put("security_code",password);
        params.put("userid",userId);
        params.put("scancode",scanCode);
        Flowable<ResponseBean> observable = mDataManager.getAccountByCode(params)
                .compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
            @Override
            public void onNext(ResponseBean res) {
                // verifyMsg uses the same callback, so the view cannot tell from the callback
                // alone which request produced the result.
                mView.getVerifyResult(res);
            }
        };

        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void init() {
        Flowable<ResponseBean> observable = mDataManager.init()
                .compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
            @Override
            public void onNext(ResponseBean res) {
                mView.getInitResult(res);
            }
        };

        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void login() {
        try {
            // On a JSONException nothing is sent and the error is only printed, so the caller gets
            // no signal. The second sendMessage argument is null in both socket calls of this
            // class.
            String json = JSONUtil.toJsonString(new GetLoginReq());
            NettyClient.getInstance().sendMessage(json,null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void listen(String userid) {
        try {
            GetSendListenReq sendListenReq = new GetSendListenReq(userid);
            String json = JSONUtil.toJsonString(sendListenReq);
            NettyClient.getInstance().sendMessage(json,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachView(FindCountContract.View view) {
        // The base attach runs first so that mView is set before the bus consumer is registered,
        // because that consumer reads mView each time an event arrives.
        super.attachView(view);
        addRxBusSubscribe(ResponseBean.class, new Consumer<ResponseBean>() {
            @Override
            public void accept(ResponseBean stickyEvent) throws Exception {
                mView.getListenResult(stickyEvent);
            }
        });
    }

    @Override
    public void sendCode(String email, String scanCode) {
        Map<String, String> params = new HashMap<>();
        params.put("email",email);
        params.put("scancode",scanCode);
        Flowable<ResponseBean> observable = mDataManager.sendCode(params)
                .compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
            @Override
            public void onNext(ResponseBean res) {
                // email is the method argument captured by the anonymous subscriber, so the view
                // learns which address the code was requested for.
                mView.getCodeResult(res,email);
            }
        };

        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void verifyMsg(String email, String scanCode, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("email",email);
        params.put("scancode",scanCode);
        params.put("code",code);
        Flowable<ResponseBean> observable = mDataManager.verifyMsg(params)
                .compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
            @Override
            public void onNext(ResponseBean res) {
                mView.getVerifyResult(res);
            }
        };

        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }
}
