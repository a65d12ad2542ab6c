/*
 * On a long press, clears the phone fragment's number field, resets its stored cursor position to
 * zero and hides its phone row.
 */
package com.qz.lockmsg.ui.main.frag;

import android.view.View;

class PhoneClearLongClickListener implements View.OnLongClickListener {

    final PhoneFragment phoneFragment;

    PhoneClearLongClickListener(PhoneFragment phoneFragment) {
        this.phoneFragment = phoneFragment;
    }

    @Override
    public boolean onLongClick(View view) {
        phoneFragment.etPhoneNum.setText("");
        phoneFragment.cursorPosition = 0;
        phoneFragment.mRlPhone.setVisibility(View.GONE);
        // Returns false, so the long press is not reported as consumed.
        return false;
    }
}
