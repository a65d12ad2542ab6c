/*
 * Declares three presenter lookups and a single view callback through which each of them can
 * deliver a CodeRes.
 */
package com.qz.lockmsg.base.contract.number;

import com.qz.lockmsg.base.BasePresenter;
import com.qz.lockmsg.base.BaseView;
import com.qz.lockmsg.model.http.response.CodeRes;

public interface CodeContract {
    interface View extends BaseView {
        void getData(CodeRes response);
    }

    interface Presenter extends BasePresenter<View> {
        void getListByCountry();

        /**
         * Takes five strings, dates included, so the signature does not fix a date format.
         */
        void getListByRate(String code, String countryType, String fromDate, String endDate, String direction);

        void getListByFunction(String functionType);
    }
}
