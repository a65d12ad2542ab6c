/*
 * Declares a view with seven callbacks and a presenter with six void requests bound to it through
 * BasePresenter. Results reach the view as PhoneRes, UpdateInfoBean, ResponseBean, a plain string,
 * a boolean or no argument at all.
 */
package com.qz.lockmsg.base.contract.maillist;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.UpdateInfoBean;
import com.qz.lockmsg.model.http.response.PhoneRes;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface AddressBookContract {
    interface View extends BaseView {
        void updateUI();
        void updateStatus(String response);
        void getMyNumResult(PhoneRes response);
        void getQueryResult(PhoneRes response);
        void getSaveResult(UpdateInfoBean response);
        /**
         * Hands back a type string and a status string next to the response, the same two string
         * parameters that changePrivacyStatus takes.
         */
        void getUpdatePrivacyResult(ResponseBean response,String type,String status);
        void agree(boolean isAll);
    }

    interface Presenter extends BasePresenter<AddressBookContract.View> {
        /**
         * The caller supplies the RxPermissions instance to check with.
         */
        void checkPermission(RxPermissions rxPermission);
        void getFriendsList(String sn);
        /**
         * Takes two strings, while queryMyNum below takes none.
         */
        void queryNum(String pinNum,String num);

        void queryMyNum();

        void savePinNum(String pinNum);

        void changePrivacyStatus(String type,String status);
    }
}
