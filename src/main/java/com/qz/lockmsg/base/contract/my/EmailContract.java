/*
 * Declares two presenter requests about an email address and two view callbacks that each take a
 * ResponseBean.
 */
package com.qz.lockmsg.base.contract.my;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.ResponseBean;

public interface EmailContract {
    interface View extends BaseView {
        void getUpdateEmailRes(ResponseBean response);

        void getCodeResult(ResponseBean response);
    }

    interface Presenter extends BasePresenter<EmailContract.View> {

        /**
         * The code comes first and the email second, so callers must keep that order.
         */
        void updateEmail(String code, String email);

        void sendMailCode(String email);
    }
}
