/*
 * Confirms the release of the selected number. Numbers with country code "CN" go to
 * getReleaseNumber with the phone number and its id. All others go to deleteSmallNum with the
 * phone number only. Cancel does nothing.
 */
package com.qz.lockmsg.ui.number.act;

import com.qz.lockmsg.widget.CommonDialog;

class DeleteNumberListener implements CommonDialog.OnClickListener {
    final ChoosePhoneActivity activity;

    DeleteNumberListener(ChoosePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        if ("CN".equals(activity.countryCode)) {
            activity.mPresenter.getReleaseNumber(activity.phoneNumber, activity.numberId);
        } else {
            activity.mPresenter.deleteSmallNum(activity.phoneNumber);
        }
    }

    @Override
    public void onNegative() {
    }
}
