/*
 * Confirm handler for the delete-friend dialog. On confirm, it asks the chat detail presenter to
 * delete the friend, passing the activity's toIp and friendId. Cancel does nothing.
 */
package com.qz.lockmsg.ui.chat.act;

import com.qz.lockmsg.presenter.chat.ChatDetailPresenter;
import com.qz.lockmsg.widget.CommonDialog;

class DeleteFriendListener implements CommonDialog.OnClickListener {
    final ChatDetailActivity activity;

    DeleteFriendListener(ChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        activity.mPresenter.deleteFriend(activity.toIp, activity.friendId);
    }

    @Override
    public void onNegative() {
    }
}
