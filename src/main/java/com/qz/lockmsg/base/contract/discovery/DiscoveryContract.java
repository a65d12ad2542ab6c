/*
 * Declares a View with one getAdsResult callback for an AdsBean, and a Presenter typed on it whose
 * getAdsList takes no arguments and returns nothing.
 */
package com.qz.lockmsg.base.contract.discovery;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.AdsBean;

public interface DiscoveryContract {

    interface View extends BaseView {

        void getAdsResult(AdsBean adsBean);
    }

    interface Presenter extends BasePresenter<DiscoveryContract.View> {
        void getAdsList();
    }
}
