/*
 * Binds a View taking detail data (PubDetailRes) or list data (PubRes) to a Presenter that
 * fetches, subscribes and unsubscribes.
 */
package com.qz.lockmsg.base.contract.pub;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.http.response.PubDetailRes;
import com.qz.lockmsg.model.http.response.PubRes;

public interface PubDetailContract {
    interface View extends BaseView {
        void getPubDetail(PubDetailRes res);

        void updateUI(PubRes pubRes);

    }

    interface Presenter extends BasePresenter<PubDetailContract.View> {
        /**
         * All three requests take the same type, userId and serbianpubguid arguments in the same
         * order.
         */
        void getPubDetail(int type, String userId, String serbianpubguid);

        void subPub(int type, String userId, String serbianpubguid);

        void unSubPub(int type, String userId, String serbianpubguid);
    }
}
