/*
 * Declares a group View with one updateUI callback for a GroupBean, and a Presenter typed on it
 * for applying to, kicking from and creating groups.
 */
package com.qz.lockmsg.base.contract.chat;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.GroupBean;
import com.qz.lockmsg.model.bean.req.GetApplyGroupReq;
import com.qz.lockmsg.model.bean.req.GetGroupKickReq;

public interface ChatGroupContract {

    interface View extends BaseView {
        void updateUI(GroupBean groupBean);
    }

    /**
     * BasePresenter<View> refers to this interface's nested View.
     */
    interface Presenter extends BasePresenter<View> {
        void applyGroup(GetApplyGroupReq applyGroupReq);//申请加入群组

        void kickGroup(GetGroupKickReq groupKickReq);//踢出群聊

        /**
         * Takes plain strings, where the other two methods take request objects.
         */
        void createGroup(String groupName,String userId);//创建群聊
    }
}
