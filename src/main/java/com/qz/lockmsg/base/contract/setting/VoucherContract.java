/*
 * Binds a View receiving a SenceRes or a PayRes to a Presenter that fetches pay scenes and starts
 * Alipay. The Alipay request takes subject, total_amount and uniqueid, all as strings.
 */
package com.qz.lockmsg.base.contract.setting;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.http.response.PayRes;
import com.qz.lockmsg.model.http.response.SenceRes;

public interface VoucherContract {
    interface View extends BaseView {
        void getData(SenceRes bean);

        void getAlipayResult(PayRes res);
    }

    interface Presenter extends BasePresenter<VoucherContract.View> {
        void getPaySence();

        void initAlipay(String subject, String total_amount, String uniqueid);
    }
}
