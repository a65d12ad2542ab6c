/*
 * Binds a View whose only callback takes a PubRes to a Presenter offering two list requests that
 * take no arguments.
 */
package com.qz.lockmsg.base.contract.pub;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.http.response.PubRes;

public interface PubContract {
    interface View extends BaseView {
        void getData(PubRes res);
    }

    interface Presenter extends BasePresenter<PubContract.View> {
        void getPubList();

        void getPubConcernList();

    }
}
