package com.qz.lockmsg.ui.main.frag;

import android.text.TextUtils;
import android.view.View;

class PhonePlusLongClickListener implements View.OnLongClickListener {

    final PhoneFragment phoneFragment;

    PhonePlusLongClickListener(PhoneFragment phoneFragment) {
        this.phoneFragment = phoneFragment;
    }

    /**
     * Puts "+" in the field only when no phone number and no country code are set yet. The event
     * is never consumed.
     */
    @Override
    public boolean onLongClick(View view) {
        String countryCode1 = phoneFragment.phoneNumber;
        String countryCode2 = phoneFragment.countryCode;
        if (TextUtils.isEmpty(countryCode1) && TextUtils.isEmpty(countryCode2)) {
            phoneFragment.etPhoneNum.setText("+");
        }
        return false;
    }
}
