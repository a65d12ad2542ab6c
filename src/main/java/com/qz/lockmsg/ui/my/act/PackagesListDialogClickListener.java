/*
 * Acts on the package-purchase confirm dialog; the negative button does nothing.
 */
package com.qz.lockmsg.ui.my.act;

import android.content.Intent;

import com.qz.lockmsg.ui.setting.ui.VoucherCenterActivity;
import com.qz.lockmsg.widget.CommonDialog;

class PackagesListDialogClickListener implements CommonDialog.OnClickListener {
    final PackagesListActivity activity;


    PackagesListDialogClickListener(PackagesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        // pendingFlag and pendingIndex are set by PackagesListItemClickListener. True means the
        // balance exceeded the price, so the package whose id is pendingIndex is bought; false
        // means the recharge prompt was shown, so VoucherCenterActivity opens.
        if (activity.pendingFlag) {
            activity.mPresenter.buyPackageList(activity.pendingIndex);
        } else {
            Intent intent = new Intent(activity, VoucherCenterActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onNegative() {

    }
}
