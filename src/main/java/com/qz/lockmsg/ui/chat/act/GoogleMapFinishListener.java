/*
 * Dialog button handler that closes GoogleMapViewActivity with finish, ignoring which dialog or
 * button triggered it.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.DialogInterface;

class GoogleMapFinishListener implements DialogInterface.OnClickListener {
    final GoogleMapViewActivity activity;

    GoogleMapFinishListener(GoogleMapViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
