/*
 * Serves a publication detail screen. It looks up one item by its id and subscribes or
 * unsubscribes the user. Each method puts the id, user id and user ip into a map, runs the
 * matching DataManager call through RxUtil's scheduler helper, and registers the subscriber with
 * addSubscribe. The user id and ip come from the caller rather than from DataManager. Subscribe
 * and unsubscribe both report through the same view callback, updateUI.
 */
package com.qz.lockmsg.presenter.pub;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.pub.PubDetailContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.http.response.PubDetailRes;
import com.qz.lockmsg.model.http.response.PubRes;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class PubDetailPresenter extends RxPresenter<PubDetailContract.View> implements PubDetailContract.Presenter{

    private DataManager mDataManager;

    public PubDetailPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getPubDetail(int pubSubId,String userId,String userIp) {
        Map<String,String> params=new HashMap<>();
        // The int id becomes a string by concatenation, so 42 is sent as "42".
        params.put("pubsubid",""+pubSubId);
        params.put("userid",userId);
        params.put("userip",userIp);

        Flowable request= mDataManager.getPubDetail(params)
                .compose(RxUtil.<PubDetailRes>rxSchedulerHelper());
        CommonSubscriber<PubDetailRes> subscriber=new CommonSubscriber<PubDetailRes>(mView) {
            @Override
            public void onNext(PubDetailRes pubDetailRes) {
                // The detail response goes straight to the view's getPubDetail.
                mView.getPubDetail(pubDetailRes);
            }
        };
        request.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void subPub(int pubId,String userId,String userIp) {
        Map<String,String> params=new HashMap<>();
        // The id parameter is named pubId here but is sent under the same pubsubid key as in the
        // other two methods.
        params.put("pubsubid",""+pubId);
        params.put("userid",userId);
        params.put("userip",userIp);

        Flowable request= mDataManager.subPub(params)
                .compose(RxUtil.<PubRes>rxSchedulerHelper());
        CommonSubscriber<PubRes> subscriber=new CommonSubscriber<PubRes>(mView) {
            @Override
            public void onNext(PubRes pubRes) {
                // The subscribe result is reported through updateUI, the same callback as
                // unSubPub, so the view cannot tell from the callback alone which action produced
                // the result.
                mView.updateUI(pubRes);
            }
        };
        request.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void unSubPub(int pubSubId,String userId,String userIp) {
        Map<String,String> params=new HashMap<>();
        params.put("pubsubid",""+pubSubId);
        params.put("userid",userId);
        params.put("userip",userIp);

        // unSubPub builds the same map as subPub and differs only in the DataManager call it
        // makes.
        Flowable request= mDataManager.unSubPub(params)
                .compose(RxUtil.<PubRes>rxSchedulerHelper());
        CommonSubscriber<PubRes> subscriber=new CommonSubscriber<PubRes>(mView) {
            @Override
            public void onNext(PubRes pubRes) {
                mView.updateUI(pubRes);
            }
        };
        request.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }
}
