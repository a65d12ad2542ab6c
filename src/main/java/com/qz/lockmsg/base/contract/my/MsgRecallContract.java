/*
 * Declares a presenter with two requests keyed by gid, and a view that takes either a
 * MemberListBean or no argument.
 */
package com.qz.lockmsg.base.contract.my;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.MemberListBean;

public interface MsgRecallContract {
    interface View extends BaseView {
        void updateUI();
        void getMemberData(MemberListBean response);
    }

    interface Presenter extends BasePresenter<MsgRecallContract.View> {
        void getMemberList(String gid, String sn);


        /**
         * Takes gid second and pairs it with checkWhich, not with sn.
         */
        void snedMsgRecall(String checkWhich, String gid);
    }
}
