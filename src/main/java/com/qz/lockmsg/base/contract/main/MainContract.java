/*
 * Declares a view with ten callbacks and a presenter with ten void requests bound to it through
 * BasePresenter. The view receives version, message, missed-call, SIP, response, ad and renewal
 * beans, plus a tab string and an int status. Only checkVersion on the presenter needs an Android
 * Context; the other requests take strings or nothing.
 */
package com.qz.lockmsg.base.contract.main;

import android.content.Context;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.AdsBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.bean.MissCallBean;
import com.qz.lockmsg.model.bean.RenewBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.VersionRes;

public interface MainContract {
    interface View extends BaseView {
        void checkVersion(VersionRes response);
        void getLoginResult();

        void updateMsg(MessageBean body);

        void getMissCallResult(MissCallBean body);


        void getCalling(SipRes body);

        void getRespone(ResponseBean body);

        void updateTab(String s);

        /**
         * Receives the status as a plain int, unlike the bean-based callbacks around it.
         */
        void getNetStatus(int status);

        void showDialog(AdsBean body);

        void getRenewTips(RenewBean body);
    }

    interface Presenter extends BasePresenter<MainContract.View> {
        void login();
        void getFriendsList(String sn);

        void getLastSeqId();



        void getOfflineMsg();

        void checkVersion(Context context);

        void getSence();

        void getChatSence();
        /**
         * All six values, status included, are passed as strings.
         */
        void setSipBusy(String caller,String callee,String status,String id,String idname,String cid);

        void initGroupList();

        void initNoteNickList();
    }
}
