/*
 * Handles balance top-up by loading payment scenes and starting an Alipay payment request.
 * getPaySence sends the common map built by getCommonMap and passes a non-null SenceRes to the
 * view. initAlipay reads a locally stored unique code and sends it with the user id, IP, subject,
 * fixed USD currency and amount. It hands the PayRes to the view. Requests are composed with the
 * RxUtil scheduler transformer and registered with addSubscribe.
 */
package com.qz.lockmsg.presenter.setting;

import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.setting.VoucherContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.http.response.PayRes;
import com.qz.lockmsg.model.http.response.SenceRes;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 余额充值
 */

public class VoucherPresenter extends RxPresenter<VoucherContract.View> implements VoucherContract.Presenter{

    private DataManager mDataManager;

    public VoucherPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * Builds the userid, userip and sign fields. sign is the lowercase MD5 of the user id
     * DES-encrypted with the token as key. If encryption or hashing throws, the exception is
     * swallowed and sign is sent as the empty string.
     */
    private Map<String, String> getCommonMap() {
        String userid = mDataManager.getUserId();
        String userip = mDataManager.getUserIp();
        String token = mDataManager.getToken();
        String sign = "";
        try {
            sign = DESUtil.encrypt(userid, token);
            sign = Md5Utils.md5(sign).toLowerCase();
        }catch (Exception e){

        }
        Map<String, String> map = new HashMap<>();
        map.put("userid",userid);
        map.put("userip",userip);
        map.put("sign",sign);
        return map;
    }

    @Override
    public void getPaySence() {
        Flowable<SenceRes> observable = mDataManager.getPaySence(getCommonMap()).compose(RxUtil.<SenceRes>rxSchedulerHelper());
        CommonSubscriber<SenceRes> subscriber = new CommonSubscriber<SenceRes>(mView) {
            @Override
            public void onNext(SenceRes senceRes) {
                // A null result is ignored, so the view is not updated.
                if (senceRes != null){
                    mView.getData(senceRes);
                }
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void initAlipay(String uuid, String total_fee, String total_fee_USD) {
        try {
            // The uuid value sent to the server is read from a file under
            // Constants.PATH_UNIQUE_CODE, not taken from the uuid argument.
            String key_unique_code = FileUtils.readFile(Constants.PATH_UNIQUE_CODE + File.separator + "key_unique_code");

            Map<String,String> map = new HashMap<>();
            map.put("user_id",mDataManager.getUserId());
            map.put("user_ip",mDataManager.getUserIp());
            map.put("uuid",key_unique_code);
            map.put("subject","充值");
            map.put("currency","USD");
            // Only total_fee is sent; the currency is fixed as USD.
            map.put("total_fee",total_fee);

            Flowable<PayRes> observable = mDataManager.initAlipay(map).compose(RxUtil.<PayRes>rxSchedulerHelper());
            CommonSubscriber<PayRes> subscriber = new CommonSubscriber<PayRes>(mView) {
                @Override
                public void onNext(PayRes payRes) {
                    LogUtils.d("PayRes",payRes.toString());
                    mView.getAlipayResult(payRes);
                }
            };
            observable.subscribeWith(subscriber);
            addSubscribe(subscriber);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
