/*
 * Builds signed parameter maps from the stored user id, IP and token, then asks DataManager for
 * either the call-time package list or a package purchase, and passes each response to the
 * attached view. Both requests go through RxUtil's scheduler helper and are registered with
 * addSubscribe, so the base presenter holds the subscriptions. The view must be attached before a
 * response arrives, because the callbacks call mView directly.
 */
package com.qz.lockmsg.presenter.my;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.my.PackageListContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.http.response.PackageListRes;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

public class PackagesListPresenter extends RxPresenter<PackageListContract.View>
        implements PackageListContract.Presenter {
    private DataManager mDataManager;

    public PackagesListPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getPackagesList() {
        try {
            String userId = mDataManager.getUserId();
            String userip = mDataManager.getUserIp();
            // The sign is the user id encrypted with the session token, then passed through
            // Md5Utils.md5 when it is put in the map. Any exception here or below is caught and
            // printed, so no request is sent and the view hears nothing.
            String sign = DESUtil.encrypt(userId, mDataManager.getToken());

            Map<String, String> params = new HashMap<>();
            params.put("userid", userId);
            params.put("userip", userip);
            params.put("sign", Md5Utils.md5(sign));
            // port_val names the server operation. The purchase request uses the same keys, a
            // different operation and an extra group_id.
            params.put("port_val", "queryAppUserCAllBillTimeGroupList");

            addSubscribe(mDataManager.getPackagesList(params)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<PackageListRes>(mView) {

                        @Override
                        public void onNext(PackageListRes packageListRes) {
                            LogUtils.d("", packageListRes.toString());
                            mView.getResult(packageListRes);
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void buyPackageList(int groupId) {
        try {
            String userId = mDataManager.getUserId();
            String userip = mDataManager.getUserIp();
            String sign = DESUtil.encrypt(userId, mDataManager.getToken());

            Map<String, String> params = new HashMap<>();
            params.put("userid", userId);
            params.put("userip", userip);
            params.put("sign", Md5Utils.md5(sign));
            params.put("port_val", "buyAppUserCAllBillTimeGroupList");
            // groupId is sent as its decimal text, so 12 becomes "12".
            params.put("group_id", String.valueOf(groupId));

            addSubscribe(mDataManager.getBuyPackageList(params)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<ResponseBean>(mView) {
                        @Override
                        public void onNext(ResponseBean responseBean) {
                            LogUtils.d("", responseBean.toString());
                            mView.getBuyResult(responseBean);
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
