/*
 * Handles the confirm dialog for dialing a number: cancelling does nothing, and confirming calls
 * queryMyNum on the activity's mPresenter.
 */
package com.qz.lockmsg.ui.friend.act;

import com.qz.lockmsg.widget.CommonDialog;

class FriendDataDialogListener implements CommonDialog.OnClickListener {
    private final FriendDataActivity activity;

    FriendDataDialogListener(FriendDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onPositive() {
        this.activity.mPresenter.queryMyNum();
    }
}
