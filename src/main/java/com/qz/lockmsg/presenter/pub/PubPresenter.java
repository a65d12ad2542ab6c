/*
 * Loads channel lists for the publication screen. It has two requests, the followed list and the
 * full list, and both deliver a PubRes to the same view callback, getData. Each request is
 * scheduled through RxUtil's helper and registered with addSubscribe.
 */
package com.qz.lockmsg.presenter.pub;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.pub.PubContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.http.response.PubRes;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class PubPresenter extends RxPresenter<PubContract.View> implements PubContract.Presenter{

    private DataManager mDataManager;

    public PubPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getPubConcernList() {
        Map<String,String> params=new HashMap<>();
        // The user id and ip are read through the application component's DataManager rather than
        // through mDataManager.
        params.put("userid",LockMsgApp.getAppComponent().getDataManager().getUserId());
        params.put("userip",LockMsgApp.getAppComponent().getDataManager().getUserIp());
        // The request uses the user id and ip from the map built just above.
        Flowable request= mDataManager.getPubConcernList(params)//关注
                .compose(RxUtil.<PubRes>rxSchedulerHelper());
        CommonSubscriber<PubRes> subscriber=new CommonSubscriber<PubRes>(mView) {
            @Override
            public void onNext(PubRes pubRes) {
                mView.getData(pubRes);
            }
        };
        request.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }

    @Override
    public void getPubList() {
        // No parameters are sent, so the result does not depend on the current user.
        Flowable request= mDataManager.getPubList()//频道列表
                .compose(RxUtil.<PubRes>rxSchedulerHelper());
        CommonSubscriber<PubRes> subscriber=new CommonSubscriber<PubRes>(mView) {
            @Override
            public void onNext(PubRes pubRes) {
                // Both list requests deliver to getData, so the view gets whichever response
                // arrives.
                mView.getData(pubRes);
            }
        };
        request.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }
}
