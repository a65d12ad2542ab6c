/*
 * Declares a view with ten callbacks and a presenter with thirteen void requests bound to it
 * through BasePresenter. Results come back as ResponseBean, PhoneRes or CNPhoneRes. The exception
 * is getSetDidNumResult, which receives a bare string.
 */
package com.qz.lockmsg.base.contract.number;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.http.response.CNPhoneRes;
import com.qz.lockmsg.model.http.response.PhoneRes;

public interface ChoosePhoneContract {
    interface View extends BaseView {
        void getResult(ResponseBean response);

        void getBindPhoneResult(PhoneRes response);

        void getdeleteResult(ResponseBean response);

        void getDatas(PhoneRes response);

        void getBuyCNPhoneResult(CNPhoneRes response);

        void getCNPhoneResult(CNPhoneRes response);

        void getCode(PhoneRes response);

        void getRenewResult(ResponseBean response);

        void getVerify(PhoneRes response);

        /**
         * The only callback here that takes a plain String rather than a response object.
         */
        void getSetDidNumResult(String didNum);
    }

    interface Presenter extends BasePresenter<View> {
        void getBuyPhone(String areaCode, String phone, String name, String number);

        /**
         * Takes the same four strings as getBuyPhone plus an int rate.
         */
        void getBuyCNPhone(String areaCode, String phone, String name, String number,int rate);

        void getCNPhone(String areaCode);

        /**
         * months is an int count, while orderId stays a string.
         */
        void renewNum(String orderId, int months);

        void setDidNum(String numberId, String number);

        void setCNDidNum(String numberId, String callId);

        void getSmsSend(String countryCode, String number, String function);

        void getVerifySms(String countryCode, String number, String code);

        void getMyPhoneList();

        /**
         * used is an int, while the number itself is a string.
         */
        void getReleaseNumber(String number, int used);

        void deleteSmallNum(String id);

        void setBindPhone(String phone,String id);

        /**
         * All three filters, including the mdxStart and mdxEnd bounds, are strings, so the
         * signature imposes no numeric range.
         */
        void getNumList(String sta, String mdxStart, String mdxEnd);
    }
}
