/*
 * Declares a view that receives ResponseBean results through four callbacks, and a presenter bound
 * to that view through BasePresenter. Every presenter method returns void, so any outcome can
 * reach the view only through those callbacks.
 */
package com.qz.lockmsg.base.contract.login;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.ResponseBean;

public interface FindCountContract {
    interface View extends BaseView {
        void getInitResult(ResponseBean response);
        /**
         * The only callback that also carries a phone string next to its response.
         */
        void getCodeResult(ResponseBean response, String phone);
        void getListenResult(ResponseBean response);
        void getVerifyResult(ResponseBean response);
    }

    interface Presenter extends BasePresenter<FindCountContract.View> {
        void getAccountByCode(String code, String project, String areacode);

        void init();
        void login();
        void sendCode(String account,String codeType);
        void listen(String codeType);

        void verifyMsg(String phone, String code,String areaCode);
    }
}
