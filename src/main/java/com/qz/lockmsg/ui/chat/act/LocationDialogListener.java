/*
 * Dialog button handler that calls LocationActivity.restartLocation, ignoring which dialog and
 * button fired it.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.DialogInterface;

class LocationDialogListener implements DialogInterface.OnClickListener {
    final LocationActivity activity;

    LocationDialogListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.activity.restartLocation();
    }
}
