/*
 * Binds a View receiving a PubRes to a Presenter whose single query takes search text and a
 * query-type string.
 */
package com.qz.lockmsg.base.contract.pub;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.http.response.PubRes;

public interface PubSearchContract {
    interface View extends BaseView {
        void getDatas(PubRes pubRes);
    }

    interface Presenter extends BasePresenter<PubSearchContract.View> {
        void queryPubList(String con,String queryType);
    }
}
