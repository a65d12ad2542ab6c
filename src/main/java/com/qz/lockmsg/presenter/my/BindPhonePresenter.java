/*
 * Binds a phone number to the account in two server calls. sendCode requests a verification code.
 * updatePhone submits that code and, when the response code is 000000, stores the phone and code
 * locally. Both calls sign the request with the MD5 of the user id DES-encrypted with the access
 * token. Both also send userid, userip and sign alongside their own fields.
 */
package com.qz.lockmsg.presenter.my;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.my.BindPhoneContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresenter extends RxPresenter<BindPhoneContract.View>
        implements BindPhoneContract.Presenter {

    private DataManager mDataManager;

    public BindPhonePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void sendCode(String iso, String phone, String code) {
        try {
            String userId = mDataManager.getUserId();
            String access_token = mDataManager.getToken();
            // The sign depends only on the user id and the token, so every request made with the
            // same token carries the same sign.
            String sign = Md5Utils.md5(DESUtil.encrypt(userId, access_token));

            Map<String, String> params = new HashMap<>();
            params.put("iso", iso);
            params.put("phone", phone);
            params.put("code", code);
            params.put("userid", userId);
            params.put("userip", mDataManager.getUserIp());
            params.put("sign", sign);

            Flowable codeObservable = mDataManager.sendPhoneCode(params)
                    .compose(RxUtil.<ResponseBean>rxSchedulerHelper());
            CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean responseBean) {
                    BindPhonePresenter.this.mView.getCodeResult(responseBean);
                }
            };

            codeObservable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatePhone(String phone, String viverifycode, String code) {
        try {
            String userId = mDataManager.getUserId();
            String access_token = mDataManager.getToken();
            String sign = Md5Utils.md5(DESUtil.encrypt(userId, access_token));

            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("viverifycode", viverifycode);
            params.put("code", code);
            params.put("userid", userId);
            params.put("userip", mDataManager.getUserIp());
            params.put("sign", sign);

            Flowable codeObservable = mDataManager.updatePhone(params)
                    .compose(RxUtil.<ResponseBean>rxSchedulerHelper());
            CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean responseBean) {
                    // The view receives every response, whatever its code, before any local save.
                    BindPhonePresenter.this.mView.getUpdateResult(responseBean);

                    // With the constant first, a null code compares as false instead of throwing.
                    // Only on a match are the phone and code from the method arguments persisted.
                    if ("000000".equals(responseBean.getCode())) {
                        mDataManager.savePhone(phone);
                        mDataManager.saveCode(code);
                    }
                }
            };

            codeObservable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
