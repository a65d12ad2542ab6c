/*
 * Declares a group-detail View with callbacks for a GroupBean, a no-disturb ResponseBean, an
 * ExitBean and a MemberListBean, and a Presenter typed on it. getGroupInfo and getMemberList both
 * take a groupId together with a url, so the caller supplies the endpoint for each request.
 */
package com.qz.lockmsg.base.contract.chat;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.ExitBean;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.model.bean.MemberListBean;
import com.qz.lockmsg.model.bean.ResponseBean;

public interface ChatGroupDetailContract {

    interface View extends BaseView {
        void getData(GroupBean groupBean);
        void getNoDisturbResult(ResponseBean responseBean);
        void getExitResult(ExitBean exitBean);
        void getMemberData(MemberListBean memberListBean);
    }

    interface Presenter extends BasePresenter<ChatGroupDetailContract.View> {
        void getGroupInfo(String groupId,String url);//获取群聊详情

        /**
         * dismissGroup takes only the groupId, while exitGroup also takes a userNo.
         */
        void dismissGroup(String groupId);

        void exitGroup(String userNo, String groupId);

        void setNoDisturb(String userNo);

        void clearNoDisturb(String userNo);

        /**
         * getMemberList's results arrive as a MemberListBean, separate from the GroupBean that
         * getGroupInfo's results use.
         */
        void getMemberList(String groupId,String url);
    }
}
