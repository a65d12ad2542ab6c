/*
 * Dialog callbacks for VoucherCenterActivity: a positive answer starts AuthActivity from that
 * activity, and a negative answer does nothing.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.content.Intent;

import com.qz.lockmsg.widget.CommonDialog;

class VoucherCenterDialogListener implements CommonDialog.OnClickListener{

    final VoucherCenterActivity activity;
    VoucherCenterDialogListener(VoucherCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        Intent intent = new Intent(activity,AuthActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onNegative() {

    }
}
