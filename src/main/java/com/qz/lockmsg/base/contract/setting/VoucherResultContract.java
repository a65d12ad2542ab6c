/*
 * Binds a View taking a ResponseBean to a Presenter whose only request, getBalance, takes no
 * arguments.
 */
package com.qz.lockmsg.base.contract.setting;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.ResponseBean;

public interface VoucherResultContract {
    interface View extends BaseView {
        void getResult(ResponseBean bean);
    }

    interface Presenter extends BasePresenter<VoucherResultContract.View> {
        void getBalance();

    }
}
