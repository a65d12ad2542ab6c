/*
 * Loads code lists for the number screens in three ways: by country, by a type value, or by rate
 * filters. Each method builds the common userid, userip and sign map, adds its own filters, and
 * sends it through DataManager. When the sign came out empty, withSign replaces the request with
 * an error stream, so that case reaches the subscriber's onError. All three results are delivered
 * to the same view callback, getData.
 */
package com.qz.lockmsg.presenter.number;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.number.CodeContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.http.response.CodeRes;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class CodePresenter extends RxPresenter<CodeContract.View> implements CodeContract.Presenter {
    /**
     * DataManager injected by the constructor. It makes the three query calls, while the sign
     * inputs are read through the application component.
     */
    private DataManager mDataManager;

    public CodePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * 公共参数
     */
    private Map<String, String> getCommonMap()
    {
        String userid= LockMsgApp.getAppComponent().getDataManager().getUserId();
        String userip=LockMsgApp.getAppComponent().getDataManager().getUserIp();
        String token=LockMsgApp.getAppComponent().getDataManager().getToken();
        // The sign stays an empty string if DES or MD5 throws, and that is exactly the case
        // withSign checks for.
        String sign="";
        try {
            sign=DESUtil.encrypt(userid,token);
            sign= Md5Utils.md5(sign).toLowerCase();
        }catch (Exception e){

        }
        Map<String,String> map=new HashMap<>();
        map.put("userid",userid);
        map.put("userip",userip);
        map.put("sign",sign);
        return map;
    }

    /**
     * map.get("sign") is never null here, because getCommonMap always puts the key. An empty value
     * yields Flowable.error with "sign unavailable", and the prepared request is never subscribed.
     */
    private Flowable<CodeRes> withSign(Map<String,String> map, Flowable<CodeRes> request)
    {
        if (map.get("sign").isEmpty()) {
            return Flowable.error(new IllegalStateException("sign unavailable"));
        }
        return request;
    }

    @Override
    public void getListByCountry() {
        Map<String,String> map=getCommonMap();
        Flowable<CodeRes> observable = withSign(map, mDataManager.queryListByCountry(map)).compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<CodeRes> subscriber=new CommonSubscriber<CodeRes>(mView) {
            @Override
            public void onNext(CodeRes res) {
                mView.getData(res);
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void getListByFunction(String iso) {
        Map<String,String> map=getCommonMap();
        // The iso argument is sent under the key type.
        map.put("type",iso);
        Flowable<CodeRes> observable = withSign(map, mDataManager.queryListByFunction(map)).compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<CodeRes> subscriber=new CommonSubscriber<CodeRes>(mView) {
            @Override
            public void onNext(CodeRes res) {
                mView.getData(res);
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void getListByRate(String xiaohao, String yueZu, String shezhi, String rate, String sms) {
        Map<String,String> map = getCommonMap();
        map.put("yuezu",xiaohao);
        map.put("shezhi",yueZu);
        map.put("sms",shezhi);
        map.put("voiceRate",rate);
        map.put("yuezuRate",sms);
        // All three list methods pass through withSign before scheduling, so the error stream is
        // composed the same way as a real response.
        Flowable<CodeRes> observable = withSign(map, mDataManager.queryListByRate(map)).compose(RxUtil.rxSchedulerHelper());

        CommonSubscriber<CodeRes> subscriber=new CommonSubscriber<CodeRes>(mView) {
            @Override
            public void onNext(CodeRes res) {
                mView.getData(res);
            }
        };
        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }
}
