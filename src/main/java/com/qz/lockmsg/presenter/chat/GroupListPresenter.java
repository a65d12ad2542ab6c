/*
 * Fetches the current user's group list from DataManager and passes the result to the view. The
 * request map holds the user id and user ip taken from DataManager. The subscriber forwards each
 * emitted GroupListBean to the view's getData.
 */
package com.qz.lockmsg.presenter.chat;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.chat.GroupListContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.bean.GroupListBean;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class GroupListPresenter extends RxPresenter<GroupListContract.View>
        implements GroupListContract.Presenter {

    private DataManager mDataManager;

    public GroupListPresenter(DataManager dataManager) {
        mDataManager=dataManager;
    }

    @Override
    public void getGroupList() {
        Map<String, String> map = new HashMap<>();
        // The map keys are the request parameter names "userid" and "userip".
        map.put("userid", mDataManager.getUserId());
        map.put("userip", mDataManager.getUserIp());
        Flowable<GroupListBean> observable = mDataManager.getGroupList(map)
                .compose(RxUtil.<GroupListBean>rxSchedulerHelper());
        CommonSubscriber<GroupListBean> subscriber = new CommonSubscriber<GroupListBean>(mView) {
            @Override
            public void onNext(GroupListBean groupListBean) {
                mView.getData(groupListBean);
            }
        };
        observable.subscribeWith(subscriber);
        // Registered with addSubscribe so the subscription is tracked together with the
        // presenter's others.
        addSubscribe(subscriber);
    }
}
