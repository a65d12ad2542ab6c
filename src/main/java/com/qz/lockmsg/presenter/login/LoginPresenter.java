/*
 * Presents the login screen through three channels: HTTP calls through DataManager, JSON requests
 * over the NettyClient singleton, and bus events received after attachView. The scene methods
 * fetch configuration and store it as JSON through paired save and cache calls, and getHostByCode
 * forwards its result to the view. Replies to the login and phone-change requests arrive as
 * LoginBean and ResponseBean bus events. recevieMsg turns those events into stored SIP settings,
 * an AppCache package type and view updates. checkPermissions requests the camera permission and
 * reports the outcome.
 */
package com.qz.lockmsg.presenter.login;

import android.Manifest;

import com.google.gson.Gson;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.login.LoginContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.LoginBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.UserBean;
import com.qz.lockmsg.model.bean.req.GetChangePhoneReq;
import com.qz.lockmsg.model.bean.req.GetLoginReq;
import com.qz.lockmsg.model.http.response.SenceRes;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.json.JSONException;

public class LoginPresenter extends RxPresenter<LoginContract.View>
        implements LoginContract.Presenter {

    private DataManager mDataManager;

    public LoginPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getDefaultSence() {
        //场景配置
        Flowable<SenceRes> observable = mDataManager.getDefaultScene()
                .compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<SenceRes> subscriber = new CommonSubscriber<SenceRes>(mView) {
            @Override
            public void onNext(SenceRes res) {
                if(null!=res){
                    // A new Gson serializes each list, and the save and cache calls receive the
                    // same JSON. A null list becomes the text "null", and a null response skips
                    // all six writes.
                    mDataManager.saveFootList(new Gson().toJson(res.getFootList()));
                    mDataManager.saveFindList(new Gson().toJson(res.getFindList()));
                    mDataManager.saveMyMenuList(new Gson().toJson(res.getMyMenuList()));
                    mDataManager.cacheFootList(new Gson().toJson(res.getFootList()));
                    mDataManager.cacheFindList(new Gson().toJson(res.getFindList()));
                    mDataManager.cacheMyMenuList(new Gson().toJson(res.getMyMenuList()));
                }
            }
        };

        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void getDefaultChatSence() {
        //场景配置
        Flowable<SenceRes> observable = mDataManager.getDefaultChatScene()
                .compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<SenceRes> subscriber = new CommonSubscriber<SenceRes>(mView) {
            @Override
            public void onNext(SenceRes res) {
                if(null!=res){
                    mDataManager.saveChatSceneList(new Gson().toJson(res.getChatScnenList()));
                    mDataManager.cacheChatSceneList(new Gson().toJson(res.getChatScnenList()));
                }
            }
        };

        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void login() {
        try {
            // A JSONException leaves the message unsent and is only printed.
            String json = JSONUtil.toJsonString(new GetLoginReq());
            NettyClient.getInstance().sendMessage(json,null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendChangePhone(String phone) {
        try {
            GetChangePhoneReq sendListenReq = new GetChangePhoneReq(phone);
            String json = JSONUtil.toJsonString(sendListenReq);
            NettyClient.getInstance().sendMessage(json,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from attachView, so each attach adds two more bus subscriptions through
     * addRxBusSubscribe.
     */
    private void recevieMsg() {
        addRxBusSubscribe(LoginBean.class, new Consumer<LoginBean>() {
            @Override
            public void accept(LoginBean stickyEvent) throws Exception {
                if(null != stickyEvent){
                    UserBean userBean = stickyEvent.getData();
                    // SIP settings are written only when the event carries a user bean. The
                    // package type and updateUI below still run when it does not.
                    if (userBean != null) {
                    mDataManager.setSipUrl(userBean.getSipurl());
                    mDataManager.setSipPort(userBean.getSipport());
                    mDataManager.setSipUser(userBean.getSipuser());
                    mDataManager.setCallPrefix(userBean.getCallprefix());
                    }
                    AppCache.getInstance().setPackageType(stickyEvent.getX_package_buy_tip());
                    mView.updateUI(stickyEvent);
                }
            }
        });

        addRxBusSubscribe(ResponseBean.class, new Consumer<ResponseBean>() {
            @Override
            public void accept(ResponseBean stickyEvent) throws Exception {
                // Every ResponseBean event on the bus is forwarded without filtering or a null
                // check.
                mView.getChangeResult(stickyEvent);
            }
        });
    }

    @Override
    public void getHostByCode(String scanCode) {
        HashMap<String, String> params = new HashMap<>();
        // This endpoint takes the scan code under the key code, not under scancode as the other
        // requests in this package do.
        params.put("code", scanCode);
        Flowable<ResponseBean> observable = mDataManager.getHostByCode(params)
                .compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
            @Override
            public void onNext(ResponseBean res) {
                mView.getHostResult(res);
            }
        };

        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void attachView(LoginContract.View view) {
        // The base attach goes first so that mView is set before recevieMsg registers consumers
        // that read it on each event.
        super.attachView(view);
        recevieMsg();
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // The Disposable returned by subscribe goes to addSubscribe. If CAMERA is granted,
        // agreePermissions is called. If it is denied, a short toast points the user to the app's
        // permission settings for scanning, and the view is not called.
        addSubscribe(rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            mView.agreePermissions();
                        } else {
                            ToastUtil.shortShow("在设置-应用-LockMsg-权限中开启相机权限，以正常使用扫码功能");
                        }
                    }
                }));
    }
}
