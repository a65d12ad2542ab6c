/*
 * Dialog button handler that closes MapViewActivity with finish, whichever button triggered it.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.DialogInterface;

class MapViewFinishListener implements DialogInterface.OnClickListener {
    final MapViewActivity activity;

    MapViewFinishListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
