/*
 * Handles the confirm dialog for buying a CN number: on confirm it shows the activity's loading
 * dialog and then asks the activity's presenter to make the purchase.
 */
package com.qz.lockmsg.ui.number.act;

import com.qz.lockmsg.widget.CommonDialog;

class BuyCNPhoneConfirmListener implements CommonDialog.OnClickListener {

    final ChoosePhoneActivity activity;

    BuyCNPhoneConfirmListener(ChoosePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.loadingDialog.show();
        // Every argument is read from the activity at click time, so the caller must set these
        // fields before the dialog opens.
        activity.mPresenter.getBuyCNPhone(activity.city, activity.isoCode, activity.rent, activity.monthNum, activity.numberId);
    }

    @Override
    public void onNegative() {

    }
}
