/*
 * Binds a View taking an SmsBean to a Presenter whose sendSms request takes user id, phone, type
 * and phone model as strings.
 */
package com.qz.lockmsg.base.contract.sms;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.SmsBean;

public interface SmsConstract {
    interface View extends BaseView {
        void updateSms(SmsBean resultBean);
    }

    interface Presenter extends BasePresenter<SmsConstract.View> {
        void sendSms(String userId, String phone, String type, String phone_model);
    }
}
