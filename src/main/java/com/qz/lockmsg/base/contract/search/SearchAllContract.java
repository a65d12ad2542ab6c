/*
 * Binds a View with three result callbacks, for groups, chat records and pub lists, to a Presenter
 * with four requests, among them sendMsg taking a GetSendMsgReq. getRecordData receives the search
 * text as well as the ArrayList of ChatListBean.
 */
package com.qz.lockmsg.base.contract.search;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.GroupListBean;
import com.qz.lockmsg.model.bean.req.GetSendMsgReq;
import com.qz.lockmsg.model.http.response.PubRes;

import java.util.ArrayList;

public interface SearchAllContract {
    interface View extends BaseView {
        void getGroupData(GroupListBean bean);

        void getRecordData(ArrayList<ChatListBean> mChatList, String con);

        void getPubData(PubRes pubRes);

    }

    interface Presenter extends BasePresenter<SearchAllContract.View> {
        void getGroupList();

        void sendMsg(GetSendMsgReq req);

        void getRecordList(String con);

        void queryPubList(String con);

    }
}
