/*
 * Declares four presenter requests for profile, note-nick and group-name changes, and a view with
 * callbacks taking an UpdateInfoBean or a ResponseBean.
 */
package com.qz.lockmsg.base.contract.my;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.UpdateInfoBean;

public interface UpdateInfoContract {
    interface View extends BaseView {
        void updateUI(UpdateInfoBean response);
        void setNoteNickResult(ResponseBean response);
    }

    interface Presenter extends BasePresenter<UpdateInfoContract.View> {
        /**
         * All five profile fields, birthday included, are passed as strings.
         */
        void updateInfo(String nickName,String sex,String birthday,String area,String resume);
        void updateNoteNick(String sn, String nickName);
        void getNoteNickList();

        /**
         * The group flags ismc and require are strings, not booleans.
         */
        void updateGroupName(String gid, String gname,String ismc,String require);
    }
}
