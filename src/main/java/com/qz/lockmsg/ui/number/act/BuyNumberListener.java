/*
 * Confirms a number purchase from the common dialog. The positive button shows the activity's
 * loading dialog and sends the purchase request. The negative button does nothing.
 */
package com.qz.lockmsg.ui.number.act;

import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.widget.CommonDialog;

class BuyNumberListener implements CommonDialog.OnClickListener {
    final ChoosePhoneActivity activity;

    BuyNumberListener(ChoosePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        //购买小号
        LogUtils.d("", activity.rent + activity.monthNum);
        // The activity's purchase result callbacks dismiss this spinner.
        activity.loadingDialog.show();
        // All four values are read from ChoosePhoneActivity fields, so they must already be set
        // when the dialog is confirmed.
        activity.mPresenter.getBuyPhone(activity.countryCode, activity.phoneNumber, activity.rent, activity.monthNum);
    }

    @Override
    public void onNegative() {
    }
}
