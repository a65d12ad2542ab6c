/*
 * Declares one argument-less presenter request and one view callback that receives a PackageRes.
 */
package com.qz.lockmsg.base.contract.main;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.http.response.PackageRes;

public interface PackageContract {
    interface View extends BaseView {
        void getPackageResult(PackageRes response);
    }

    interface Presenter extends BasePresenter<PackageContract.View> {

        void getPackageList();
    }
}
