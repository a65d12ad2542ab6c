/*
 * Dialog button handler that closes LocationActivity with finish, whichever dialog and button it
 * is attached to.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.DialogInterface;

class LocationFinishListener implements DialogInterface.OnClickListener {
    final LocationActivity activity;

    LocationFinishListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
