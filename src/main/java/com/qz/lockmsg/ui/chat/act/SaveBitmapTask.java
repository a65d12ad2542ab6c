/*
 * UI-thread half of a picture download. It passes the single bitmap fetched by LoadBitmapTask,
 * Utils.getCurrentTime() and the owning PicPreviewActivity to FileUtils.saveBmp2Gallery.
 */
package com.qz.lockmsg.ui.chat.act;

import android.graphics.Bitmap;

import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.Utils;

class SaveBitmapTask implements Runnable {
    final Bitmap[] bitmaps;
    final LoadBitmapTask loadBitmapTask;

    SaveBitmapTask(LoadBitmapTask loadBitmapTask, Bitmap[] bitmapArr) {
        this.loadBitmapTask = loadBitmapTask;
        this.bitmaps = bitmapArr;
    }

    @Override // java.lang.Runnable
    public void run() {
        FileUtils.saveBmp2Gallery(this.bitmaps[0], Utils.getCurrentTime(), this.loadBitmapTask.activity);
    }
}
