/*
 * Sends an SMS through the server and keeps a local record of it. sendSms encrypts the message
 * text and a sign string with DESUtil and posts them through DataManager on the schedulers that
 * RxUtil supplies. On each response it builds an SmsBean and a matching SmsChatBean, saves both
 * through the chat DAO, and hands the bean to the attached view. Any exception thrown while the
 * request is being built is caught and only printed, so the view gets no callback in that case.
 */
package com.qz.lockmsg.presenter.sms;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.RxPresenter;
import com.qz.lockmsg.base.contract.sms.SmsConstract;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.model.bean.SmsBean;
import com.qz.lockmsg.model.bean.SmsChatBean;
import com.qz.lockmsg.model.http.response.SmsRes;
import com.qz.lockmsg.util.DESUtil;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.RxUtil;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.CommonSubscriber;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class SmsPresenter extends RxPresenter<SmsConstract.View> implements SmsConstract.Presenter {

    /**
     * Data layer passed in by the constructor; sendSms uses it only for the network call.
     */
    private DataManager mDataManager;

    public SmsPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }


    @Override
    public void sendSms(String code, String text, String toPhone, final String name) {

        try {
            // The user id read from prefs is used three times: as a form field, in the sign input,
            // and in the local unique id.
            final String userId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();

            // The sign input joins userId, code and toPhone with colons. For example, user 42,
            // code 86 and phone 555 give "42:86:555".
            String key = userId + ":" + code + ":" + toPhone;
            // The sign and the message text are both encrypted with DESUtil under the same literal
            // key string.
            final String base64 = DESUtil.encrypt(key, "A1B2C3D4E5F60708");
            final String content = DESUtil.encrypt(text, "A1B2C3D4E5F60708");

            // Form fields: userid and code go as plain text, vdata holds the encrypted text and
            // sign holds the encrypted key string.
            final Map<String, String> params = new HashMap<>();
            params.put("userid", userId);
            params.put("vdata", content);
            params.put("sign", base64);
            params.put("code", code);

            Flowable observable = mDataManager.sendSms(params).compose(RxUtil.rxSchedulerHelper());
            // onNext runs once for each emitted SmsRes, and a local record is written whatever the
            // response code is.
            CommonSubscriber<SmsRes> subscriber = new CommonSubscriber<SmsRes>(mView) {
                @Override
                public void onNext(SmsRes smsRes) {
                    LogUtils.d("SmsRes", smsRes.toString());
                    SmsBean smsBean = new SmsBean();
                    smsBean.setMsgid(Utils.getMsgID());//消息ID
                    smsBean.setTime(System.currentTimeMillis());//创建对象时间（发送时间）
                    smsBean.setPhone(toPhone);
                    smsBean.setContent(text);
                    smsBean.setCode(code);
                    smsBean.setName(name);
                    smsBean.setUniqueid(toPhone + userId);//唯一标识
                    // Response code 0 maps to send state 1 and any other code maps to state 0, so
                    // a failed send is still stored and shown.
                    if (smsRes.getCode() == 0) {
                        smsBean.setSendState(1);//已发送（成功）
                    } else {
                        smsBean.setSendState(0);//发送中（失败）
                    }
                    //显示最近会话
                    SmsChatBean smsChatBean = new SmsChatBean(smsBean.getUniqueid(), toPhone, text, smsBean.getTime(), userId, smsBean.getMsgid(), name, code);
                    // The conversation row built above shares uniqueid, time and msgid with
                    // smsBean, so the two saved records match each other.
                    RealmChatDao daoClass = LockMsgApp.getAppComponent().getChatDao();
                    daoClass.saveSms(smsBean);
                    daoClass.saveSmsChat(smsChatBean);

                    // The view is updated only after both saves have been made.
                    mView.updateSms(smsBean);
                }
            };
            // Subscribing is what starts the request; addSubscribe then registers the subscriber
            // with the base presenter.
            observable.subscribeWith(subscriber);
            addSubscribe(subscriber);
        } catch (Exception e) {
            // Encryption or request-building failures end here with only a stack trace.
            e.printStackTrace();
        }

    }
}
