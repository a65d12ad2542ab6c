/*
 * Declares a View that receives a GroupListBean through getData, and a Presenter typed on it.
 */
package com.qz.lockmsg.base.contract.chat;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.GroupListBean;

public interface GroupListContract {

    interface View extends BaseView {
        void getData(GroupListBean groupListBean);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Takes no arguments and returns nothing.
         */
        void getGroupList();

    }
}
