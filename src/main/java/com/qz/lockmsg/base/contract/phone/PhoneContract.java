/*
 * Declares the phone screen's View and Presenter pair, with the Presenter tied to that View
 * through BasePresenter's type argument. The View takes call-record data, user lookups by phone or
 * by number, and three boolean permission outcomes. The Presenter requests carry only plain
 * inputs, such as a page number, a phone, or a small number with a country code.
 */
package com.qz.lockmsg.base.contract.phone;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface PhoneContract {
    interface View extends BaseView {
        void getPhoneDatas(PhoneRes res);

        void updateRecord();

        void getUserInfoResult(ResponseBean responseBean);

        void getUserInfoResultByNum(ResponseBean bean);

        void agree(boolean bool);

        void agreeContact(boolean bool);

        void agreeWriteContact(boolean bool);
    }

    interface Presenter extends BasePresenter<PhoneContract.View> {
        void getDialRecord(int page);

        void getUserInfoByPhone(String phone);

        void getMyPhoneList();

        void getUserInfoBySmallNum(String smallNum,String countryCode);

        /**
         * Permission checks use the caller's RxPermissions instance rather than creating their
         * own.
         */
        void checkPermission(RxPermissions rxPermissions);
        void checkContactPermission(RxPermissions rxPermissions);
        void checkWriteContactPermission(RxPermissions rxPermissions);

    }
}
