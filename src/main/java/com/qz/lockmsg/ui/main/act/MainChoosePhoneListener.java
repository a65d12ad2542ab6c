/*
 * Handles the two buttons of a CommonDialog shown from MainActivity: confirming opens
 * ChoosePhoneActivity with the integer extra type set to 2, cancelling does nothing.
 */
package com.qz.lockmsg.ui.main.act;

import android.content.Intent;

import com.qz.lockmsg.ui.number.act.ChoosePhoneActivity;
import com.qz.lockmsg.widget.CommonDialog;

class MainChoosePhoneListener implements CommonDialog.OnClickListener {
    final MainActivity outerActivity;

    MainChoosePhoneListener(MainActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onPositive() {
        Intent i = new Intent(outerActivity, ChoosePhoneActivity.class);
        i.putExtra("type", 2);
        outerActivity.startActivity(i);
    }

    @Override
    public void onNegative() {
    }
}
