/*
 * Dialog button handler that calls GoogleMapViewActivity.refreshLocation, whichever dialog and
 * button index fired it.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.DialogInterface;

class GoogleMapDialogListener implements DialogInterface.OnClickListener {
    final GoogleMapViewActivity activity;

    GoogleMapDialogListener(GoogleMapViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.activity.refreshLocation();
    }
}
