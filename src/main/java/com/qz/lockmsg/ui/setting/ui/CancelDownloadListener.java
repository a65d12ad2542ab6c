/*
 * Cancels the APK download by closing the dialog, if one exists, and setting isDownloading to
 * true. ApkDownloadTask checks that flag before each read and then leaves its loop.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.view.View;

class CancelDownloadListener implements View.OnClickListener {

    final AboutUsActivity activity;

    CancelDownloadListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.downloadDialog != null) {
            activity.downloadDialog.dismiss();
        }
        activity.isDownloading = true;
    }
}
