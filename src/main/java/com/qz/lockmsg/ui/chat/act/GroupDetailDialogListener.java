/*
 * Confirm handler for a dialog on the group detail screen. When AppCacheUtils.isOwner accepts the
 * group's ownerId, confirm dismisses the group. Otherwise it exits the group, and the group IP is
 * passed only in the exit case. Cancel does nothing.
 */
package com.qz.lockmsg.ui.chat.act;

import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.widget.CommonDialog;

class GroupDetailDialogListener implements CommonDialog.OnClickListener {
    final ChatGroupDetailActivity activity;

    GroupDetailDialogListener(ChatGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        if (AppCacheUtils.isOwner(activity.ownerId)) {
            activity.mPresenter.dismissGroup(activity.groupId);
        } else {
            activity.mPresenter.exitGroup(activity.groupId, activity.groupIp);
        }
    }

    @Override
    public void onNegative() {
    }
}
