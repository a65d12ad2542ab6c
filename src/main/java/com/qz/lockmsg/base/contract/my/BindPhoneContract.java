/*
 * Declares a presenter with two void requests, both taking a phone string and an area code, and a
 * view with two ResponseBean callbacks.
 */
package com.qz.lockmsg.base.contract.my;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.ResponseBean;

public interface BindPhoneContract {
    interface View extends BaseView {
        void getUpdateResult(ResponseBean response);
        void getCodeResult(ResponseBean response);
    }

    interface Presenter extends BasePresenter<BindPhoneContract.View> {
        void updatePhone(String phone, String code, String areacode);

        /**
         * The parameter order differs from updatePhone: codeType sits between phone and areaCode.
         */
        void sendCode(String phone, String codeType, String areaCode);
    }
}
