/*
 * Declares an argument-less list request and a buy request, with view callbacks taking a
 * PackageListRes and a ResponseBean.
 */
package com.qz.lockmsg.base.contract.my;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.http.response.PackageListRes;

public interface PackageListContract {
    interface View extends BaseView {
        void getResult(PackageListRes response);
        void getBuyResult(ResponseBean response);
    }

    interface Presenter extends BasePresenter<View> {

        void getPackagesList();

        /**
         * Identifies the package by an int pid, the only numeric parameter in this contract.
         */
        void buyPackageList(int pid);
    }
}
