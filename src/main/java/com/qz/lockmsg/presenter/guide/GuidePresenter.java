/*
 * Fetches two scene configurations from DataManager and stores their lists back through
 * DataManager as JSON strings. Each method builds a Flowable, composes it with
 * RxUtil.rxSchedulerHelper, subscribes a CommonSubscriber bound to the current mView, and
 * registers that subscriber with the base presenter through addSubscribe. The view is never
 * called, so results flow only into DataManager.
 */
package com.qz.lockmsg.presenter.guide;

import com.google.gson.Gson;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.guide.GuideContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.http.response.SenceRes;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

public class GuidePresenter extends RxPresenter<GuideContract.View>
        implements GuideContract.Presenter {

    private DataManager mDataManager;

    public GuidePresenter(DataManager mDataManager) {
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
                    // Each list is serialized by a new Gson instance and written twice with the
                    // same JSON text, once by a save call and once by a cache call. A null list is
                    // written as the text "null", since that is how Gson serializes null. A null
                    // response skips every write.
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
                    // Only the chat scene list is read from this response, and both calls receive
                    // identical JSON.
                    mDataManager.saveChatSceneList(new Gson().toJson(res.getChatScnenList()));
                    mDataManager.cacheChatSceneList(new Gson().toJson(res.getChatScnenList()));
                }
            }
        };

        observable.subscribeWith(subscriber);
        addSubscribe(subscriber);
    }
}
