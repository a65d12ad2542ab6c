/*
 * Confirms renewal of the selected number by passing the activity's phone number and id to the
 * presenter. It reaches the activity through the holder's activity field. Cancel does nothing.
 */
package com.qz.lockmsg.ui.number.act;

import com.qz.lockmsg.widget.CommonDialog;

class RenewNumberListener implements CommonDialog.OnClickListener {
    final ChoosePhoneClickListener holder;

    RenewNumberListener(ChoosePhoneClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onPositive() {
        holder.activity.mPresenter.renewNum(holder.activity.phoneNumber, holder.activity.numberId);
    }

    @Override
    public void onNegative() {
    }
}
