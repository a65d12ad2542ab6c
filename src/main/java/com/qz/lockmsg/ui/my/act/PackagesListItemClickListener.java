/*
 * Reacts to a tap on a call-package row by choosing between a purchase prompt and a recharge
 * prompt. It compares the stored balance with the package price, records the choice in pendingFlag
 * and the package id in pendingIndex on the activity, and shows a CommonDialog whose buttons go to
 * the activity's dialogClickListener.
 */
package com.qz.lockmsg.ui.my.act;

import android.text.TextUtils;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.CallBilltimeGroupListBean;
import com.qz.lockmsg.ui.my.adapter.PackageListAdapter;
import com.qz.lockmsg.widget.CommonDialog;

class PackagesListItemClickListener implements PackageListAdapter.OnItemClickListener {
    final PackagesListActivity activity;

    PackagesListItemClickListener(PackagesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.selectedPosition = position;
        // Reset first, so an earlier affordable selection cannot carry over to this tap.
        activity.pendingFlag=false;

        String balance=LockMsgApp.getAppComponent().getDataManager().getBalance();
        // An empty or null balance counts as 0.0, and so does an empty or null package_amount
        // below; text that is not a number throws NumberFormatException.
        double availableBalance=Double.valueOf(TextUtils.isEmpty(balance)?"0.0":balance);

        String dialogContext;
        String dialogButtonLabel;
        CallBilltimeGroupListBean packageItem=activity.callPackageList.get(position);
        activity.pendingIndex=packageItem.getId();
        double total=0.0;
        if(packageItem.getPackage_amount()!=null){
            String packageAmount=packageItem.getPackage_amount();
            total=Double.valueOf(TextUtils.isEmpty(packageAmount)?"0.0":packageAmount);
        }

        // The comparison is strict: a balance of 10.0 against a price of 10.0 gets the recharge
        // prompt.
        if(availableBalance>total) {
            activity.pendingFlag=true;
            dialogContext = "确定购买此套餐？";
            dialogButtonLabel = "确定";
        }else {
            dialogContext = "此账号余额不足，请前往充值";
            dialogButtonLabel = "充值";
        }

        activity.confirmDialog = new CommonDialog(activity, dialogContext, dialogButtonLabel);
        activity.confirmDialog.setOnClickListener(activity.dialogClickListener);
        activity.confirmDialog.show();


    }
}
