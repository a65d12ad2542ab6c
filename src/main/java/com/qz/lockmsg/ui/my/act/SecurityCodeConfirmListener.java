/*
 * Sends the security code confirmed in SetSecurityCodeDialog, together with the activity's current
 * nickName, phone, gender and email, to the presenter's updateInfo.
 */
package com.qz.lockmsg.ui.my.act;

import com.qz.lockmsg.widget.SetSecurityCodeDialog;

class SecurityCodeConfirmListener implements SetSecurityCodeDialog.OnConfirmClickListener {
    final UpdateInfoActivity activity;

    SecurityCodeConfirmListener(UpdateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String securityCode) {
        activity.mPresenter
                .updateInfo(activity.nickName, activity.phone, activity.gender, activity.email, securityCode);
    }
}
