/*
 * Drives the phone dialog's two-step check. Requesting a code stores the typed phone in
 * verifyPhone and sends an SMS request built from the cached ISO and country code. Confirming
 * sends the phone and code for checking. ChoosePhoneActivity.getVerify later binds verifyPhone, so
 * a code must be requested before confirming.
 */
package com.qz.lockmsg.ui.number.act;

import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.widget.PhoneDialog;

class PhoneDialogListener implements PhoneDialog.OnClickListener {
    final ChoosePhoneActivity activity;

    PhoneDialogListener(ChoosePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(String phone, String code) {
        // The cached ISO is upper-cased before sending, so "us" becomes "US".
        activity.mPresenter.getVerifySms(AppCache.getInstance().getTempISO().toUpperCase(), phone, code);
    }

    @Override
    public void onGetCodeClick(String phone) {
        activity.verifyPhone = phone;
        activity.mPresenter.getSmsSend(AppCache.getInstance().getTempISO().toUpperCase(), phone, AppCache.getInstance().getTempCountryCode());
    }

    @Override
    public void onNegative() {

    }
}
