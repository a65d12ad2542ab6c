/*
 * Runs a publication search. It sends the user id, ip and a type filter in a map, passes the
 * keyword to DataManager separately, and hands the PubRes result to the view. The subscription is
 * registered with addSubscribe.
 */
package com.qz.lockmsg.presenter.pub;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.pub.PubSearchContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.http.response.PubRes;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class PubSearchPresenter extends RxPresenter<PubSearchContract.View> implements PubSearchContract.Presenter {

    private DataManager mDataManager;

    public PubSearchPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void queryPubList(String type ,String keyword) {
        Map<String,String> params=new HashMap<>();
        params.put("userid", mDataManager.getUserId());
        params.put("userip", mDataManager.getUserIp());
        // The type is sent as given, with no check on its value.
        params.put("type", type);

        // The keyword is not put in the map but passed to searchPubList as a separate argument.
        Flowable request = mDataManager.searchPubList(params, keyword).compose(RxUtil.<PubRes>rxSchedulerHelper());
        CommonSubscriber<PubRes> subscriber = new CommonSubscriber<PubRes>(mView) {
            @Override
            public void onNext(PubRes res) {
                mView.getDatas(res);
            }
        };
        request.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }
}
