/*
 * Closes CameraActivity when the camera library reports a click; only finish() is called here,
 * with no result set.
 */
package com.qz.lockmsg.ui.chat.act;

import com.cjt2325.cameralibrary.listener.ClickListener;

class CameraClickListener implements ClickListener {
    final CameraActivity activity;
    CameraClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
