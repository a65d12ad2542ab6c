/*
 * Sends a web-login verification for a scanned code. verfyWeb fills a request body from the stored
 * user id and IP plus the caller's scan code and command. It then calls DataManager.verifyWeb
 * through RxUtil.rxSchedulerHelper and forwards the response to the view's getVerfyResult via a
 * CommonSubscriber registered with addSubscribe.
 */
package com.qz.lockmsg.presenter.login;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.login.PcLoginContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class PcLoginPresenter extends RxPresenter<PcLoginContract.View>
        implements PcLoginContract.Presenter {

    private DataManager mDataManager;

    public PcLoginPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void verfyWeb(String scanCode, String cmd) {
        Map<String, String> body = new HashMap<>();
        // User id and IP are read from DataManager at call time, so values stored later do not
        // change a request that is already built.
        body.put("userid", mDataManager.getUserId());
        body.put("userip",mDataManager.getUserIp());
        body.put("scancode",scanCode);
        body.put("cmd",cmd);
        Flowable<ResponseBean> observable = mDataManager.verifyWeb(body)
                .compose(RxUtil.rxSchedulerHelper());
        CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
            @Override
            public void onNext(ResponseBean res) {
                mView.getVerfyResult(res);
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }
}
