/*
 * Applies download messages from ApkDownloadTask to the activity's views, reading the progress,
 * totalSize and downloadedSize fields that the task writes.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.os.Handler;
import android.os.Message;

class DownloadProgressHandler extends Handler {

    final AboutUsActivity activity;

    DownloadProgressHandler(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Example: 512 bytes of 1024 shows 512/1024 and 50%. Any view that is not bound is
            // skipped.
            case 1:
                if (activity.progressBar != null) {
                    activity.progressBar.setProgress(activity.progress);
                }
                if (activity.tvSize != null) {
                    activity.tvSize.setText(activity.totalSize + "/" + activity.downloadedSize);
                }
                if (activity.tvProgress != null) {
                    activity.tvProgress.setText(activity.progress + "%");
                }
                break;
            // The download has finished: close the dialog first, then hand off to installApk.
            case 2:
                activity.downloadDialog.dismiss();
                activity.installApk();
                break;
            default:
                break;
        }
    }
}
