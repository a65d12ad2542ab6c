/*
 * On a long press, puts a single "+" in the number field, but only when the fragment has neither a
 * phone number nor a country code yet.
 */
package com.qz.lockmsg.ui.main.frag;

import android.text.TextUtils;
import android.view.View;

class PhonePlusLongClickListener implements View.OnLongClickListener {

    final PhoneFragment phoneFragment;

    PhonePlusLongClickListener(PhoneFragment phoneFragment) {
        this.phoneFragment = phoneFragment;
    }

    @Override
    public boolean onLongClick(View view) {
        String phoneNumber = phoneFragment.phoneNumber;
        String countryCode = phoneFragment.countryCode;
        if (TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(countryCode)) {
            phoneFragment.etPhoneNum.setText("+");
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
