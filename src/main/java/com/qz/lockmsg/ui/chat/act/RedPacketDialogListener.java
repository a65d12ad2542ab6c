package com.qz.lockmsg.ui.chat.act;

import android.content.Intent;

import com.qz.lockmsg.ui.redpacket.ui.RedPacketDetailActivity;
import com.qz.lockmsg.widget.RedPacketDialog;

/**
 * Opening the red packet, or its detail link, closes the dialog and shows the red packet's details.
 */
class RedPacketDialogListener implements RedPacketDialog.OnClickListener {
    final ChatActivity activity;
    final RedPacketDialog dialog;

    RedPacketDialogListener(ChatActivity activity, RedPacketDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        onDetailClick();
    }

    @Override
    public void onDetailClick() {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, RedPacketDetailActivity.class));
    }
}
