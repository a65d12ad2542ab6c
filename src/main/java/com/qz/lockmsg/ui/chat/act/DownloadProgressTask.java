/*
 * Runnable that pushes one download progress value into a DownLoadFileActivity's progress bar and
 * percent label, taking the activity's fileSize as the total. When the progress equals that total,
 * it hides the bar and the label and shows the open-file view.
 */
package com.qz.lockmsg.ui.chat.act;

import android.view.View;

import com.qz.lockmsg.util.LogUtils;

class DownloadProgressTask implements Runnable {
    final int progress;
    final DownLoadFileActivity activity;

    DownloadProgressTask(DownLoadFileActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        // fileSize is parsed on every run. A non-numeric value throws, and "0" is shown as 100%.
        long max = Long.valueOf(activity.fileSize);
        // Example: progress 512 with fileSize 2048 gives 512*100/2048 = 25, so the label shows
        // "25%". The 100L keeps the product in long arithmetic, so large byte counts don't
        // overflow.
        int currentProgress = max > 0 ? (int) (progress * 100L / max) : 100;
        activity.chatFilePb.setProgress(currentProgress);
        activity.tvProgress.setText(currentProgress + "%");
        LogUtils.d("总长度=", max + "");
        LogUtils.d("进度=", "" + currentProgress);

        // The finished state needs progress to equal the total exactly; a fileSize of "0" with
        // progress 0 also counts as finished.
        if (max == progress) {
            activity.tvProgress.setVisibility(View.GONE);
            activity.chatFilePb.setVisibility(View.GONE);
            activity.tvOpenFile.setVisibility(View.VISIBLE);
        }
    }
}
