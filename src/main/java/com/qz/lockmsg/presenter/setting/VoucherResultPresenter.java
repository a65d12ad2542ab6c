/*
 * Requests the user's balance after a top-up submission and forwards the server's ResponseBean to
 * the view. getBalance signs the request, sends the user id, IP and sign through the DataManager
 * with the RxUtil scheduler transformer, and registers the subscriber for disposal.
 */
package com.qz.lockmsg.presenter.setting;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.setting.VoucherResultContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值提交结果
 */

public class VoucherResultPresenter extends RxPresenter<VoucherResultContract.View> implements VoucherResultContract.Presenter {

    private DataManager mDataManager;

    public VoucherResultPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getBalance() {
        String userId = mDataManager.getUserId();
        String userip = mDataManager.getUserIp();
        String signId = userId + ":" + userip;
        String sign = signId;
        try {
            sign = DESUtil.encrypt(signId, mDataManager.getToken());
            // Unlike VoucherPresenter, the MD5 result is not lowercased here.
            sign = Md5Utils.md5(sign);
        } catch (Exception e) {
            // If signing throws, sign keeps its initial plain "id:ip" value and the request is
            // still sent.
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        map.put("userip", userip);
        map.put("sign", sign);

        Flowable<ResponseBean> observable = mDataManager.getBalance(map).compose(RxUtil.<ResponseBean> rxSchedulerHelper());
        CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
            @Override
            public void onNext(ResponseBean responseBean) {
                mView.getResult(responseBean);
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }
}
