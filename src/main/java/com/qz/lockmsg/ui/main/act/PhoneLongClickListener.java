/*
 * A long press clears PhoneActivity's tvPhoneNum text. Returning false leaves the event
 * unconsumed, so the view's ordinary click can still fire.
 */
package com.qz.lockmsg.ui.main.act;

import android.view.View;

class PhoneLongClickListener implements View.OnLongClickListener {
    final PhoneActivity outerActivity;

    PhoneLongClickListener(PhoneActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        outerActivity.tvPhoneNum.setText("");
        return false;
    }
}
