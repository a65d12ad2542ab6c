/*
 * Dialog button handler that calls MapViewActivity.openAppSettings, ignoring which dialog and
 * button fired it.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.DialogInterface;

class MapViewDialogListener implements DialogInterface.OnClickListener {
    final MapViewActivity activity;

    MapViewDialogListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.activity.openAppSettings();
    }
}
