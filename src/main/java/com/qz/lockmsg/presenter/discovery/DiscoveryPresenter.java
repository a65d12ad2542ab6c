/*
 * Fetches the advertisement list and hands it to the attached view. getAdsList signs a request
 * with the stored user id and token, adds the user IP, and runs it through the shared scheduler
 * transformer. A CommonSubscriber forwards each AdsBean to getAdsResult, and the subscriber is
 * passed to addSubscribe.
 */
package com.qz.lockmsg.presenter.discovery;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.discovery.DiscoveryContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.bean.AdsBean;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DiscoveryPresenter extends RxPresenter<DiscoveryContract.View> implements DiscoveryContract.Presenter {

  private DataManager mDataManager;

  public DiscoveryPresenter(DataManager dataManager) {
    mDataManager = dataManager;
  }

  @Override
  public void getAdsList() {
    try {
      String advId = mDataManager.getUserId();
      // The sign is the MD5 of the user id after DESUtil encrypts it together with the token, so
      // the token itself is not put in the request map.
      String encrypt = DESUtil.encrypt(advId, mDataManager.getToken());
      String sign = Md5Utils.md5(encrypt);

      Map<String, String> map = new HashMap<>();
      map.put("userid", advId);
      map.put("userip", mDataManager.getUserIp());
      map.put("sign", sign);

      Flowable observable = mDataManager.fetchAdsList(map)
          .compose(RxUtil.rxSchedulerHelper());

      CommonSubscriber<AdsBean> subscriber = new CommonSubscriber<AdsBean>(mView) {
        @Override
        public void onNext(AdsBean adsBean) {
          mView.getAdsResult(adsBean);
        }
      };
      observable.subscribeWith(subscriber);

      addSubscribe((Disposable) subscriber);
    } catch (Exception e) {
      // An exception from encryption or request setup is only printed, and the view then gets no
      // callback.
      e.printStackTrace();
    }
  }
}
