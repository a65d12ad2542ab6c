/*
 * Declares a friend-detail View that receives a FriendResponse and a no-disturb ResponseBean, and
 * a Presenter typed on it for deleting a friend and setting or clearing no-disturb.
 */
package com.qz.lockmsg.base.contract.chat;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.FriendResponse;
import com.qz.lockmsg.model.bean.ResponseBean;

public interface ChatDetailContract {

    interface View extends BaseView {
        void updateUI(FriendResponse data);
        void getNoDisturbResult(ResponseBean responseBean);
    }

    interface Presenter extends BasePresenter<ChatDetailContract.View> {
        void deleteFriend(String friendId, String url);

        /**
         * setNoDisturb and clearNoDisturb both key on userNo, and the View has one callback for
         * them, getNoDisturbResult.
         */
        void setNoDisturb(String userNo);

        void clearNoDisturb(String userNo);
    }
}
