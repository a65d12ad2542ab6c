/*
 * Changes the account email in two calls. sendMailCode asks the server to mail a code, and
 * updateEmail submits the email together with that code. Each method checks its input first; on
 * bad input it shows a toast and returns without sending a request. Otherwise it signs with the
 * MD5 of the DES-encrypted user id and forwards the ResponseBean to the view.
 */
package com.qz.lockmsg.presenter.my;

import android.text.TextUtils;

import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.my.EmailContract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.Md5Utils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class EmailPresenter extends RxPresenter<EmailContract.View>
        implements EmailContract.Presenter {

    private DataManager mDataManager;

    public EmailPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void sendMailCode(String email) {
        // TextUtils.isEmpty is true for both a null email and a zero-length email, so either one
        // stops here with a toast.
        if (TextUtils.isEmpty(email)) {
            ToastUtil.show("邮箱不能为空");
            return;
        }

        try {
            String userId = mDataManager.getUserId();
            String access_token = mDataManager.getToken();
            // The sign is built the same way as in the phone binding; only userid, email and sign
            // are sent, with no userip.
            String sign = Md5Utils.md5(DESUtil.encrypt(userId, access_token));

            Map<String, String> params = new HashMap<>();
            params.put("userid", userId);
            params.put("email", email);
            params.put("sign", sign);

            Flowable codeObservable = mDataManager.sendMailCode(params)
                    .compose(RxUtil.<ResponseBean>rxSchedulerHelper());
            CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean responseBean) {
                    EmailPresenter.this.mView.getCodeResult(responseBean);
                }
            };

            codeObservable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateEmail(String email, String code) {
        if (TextUtils.isEmpty(email)) {
            ToastUtil.show("邮箱不能为空");
            return;
        }

        // Only a minimum length is checked. A 3-character code is refused, while a 5-character
        // code or one containing letters goes on to the server.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtil.show("请输入4位数验证码");
            return;
        }

        try {
            String userId = mDataManager.getUserId();
            String access_token = mDataManager.getToken();
            String sign = Md5Utils.md5(DESUtil.encrypt(userId, access_token));

            Map<String, String> params = new HashMap<>();
            params.put("userid", userId);
            params.put("email", email);
            params.put("sign", sign);
            params.put("code", code);

            Flowable codeObservable = mDataManager.updateEmail(params)
                    .compose(RxUtil.<ResponseBean>rxSchedulerHelper());
            CommonSubscriber<ResponseBean> subscriber = new CommonSubscriber<ResponseBean>(mView) {
                @Override
                public void onNext(ResponseBean responseBean) {
                    // Nothing is stored locally here; the result goes only to the view.
                    EmailPresenter.this.mView.getUpdateEmailRes(responseBean);
                }
            };

            codeObservable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
