/*
 * Loads the rental package list for the package screen. The request names the server operation
 * through port_val. Its sign is the DES encryption of the user id keyed by the token, MD5-hashed
 * without lowercasing, unlike MainPresenter's getCommonMap. The result is logged and handed to the
 * view as it is.
 */
package com.qz.lockmsg.presenter.main;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.main.PackageContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.http.response.PackageRes;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class PackagePresenter extends RxPresenter<PackageContract.View> implements PackageContract.Presenter {

    private DataManager mDataManager;

    public PackagePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getPackageList() {
        // Any exception while building the sign or the request is caught and printed, so no
        // request is sent and the view is not told.
        try {
            String userId = mDataManager.getUserId();
            String userIp = mDataManager.getUserIp();
            Map<String, String> map = new HashMap<>();
            map.put("userid", userId);
            map.put("userip", userIp);
            map.put("sign", Md5Utils.md5(DESUtil.encrypt(userId, mDataManager.getToken())));
            map.put("port_val", "queryRentalPackages");

            Flowable<PackageRes> observable = mDataManager.fetchPackageList(map)
                    .compose(RxUtil.rxSchedulerHelper());
            CommonSubscriber<PackageRes> subscriber = new CommonSubscriber<PackageRes>(mView, true) {
                @Override
                public void onNext(PackageRes packageRes) {
                    LogUtils.d("套餐费率", packageRes.toString());
                    mView.getPackageResult(packageRes);
                }

            };
            observable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
