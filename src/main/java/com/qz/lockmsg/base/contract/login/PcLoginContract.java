/*
 * Declares one presenter request taking a code and a token, and one view callback that receives a
 * ResponseBean.
 */
package com.qz.lockmsg.base.contract.login;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.bean.ResponseBean;

public interface PcLoginContract {
    interface View extends BaseView {
        void getVerfyResult(ResponseBean body);
    }
    /**
     * Here View resolves to the nested PcLoginContract.View, not to BaseView.
     */
    interface Presenter extends BasePresenter<View>{
        void verfyWeb(String pcLoginCode, String token);
    }
}
