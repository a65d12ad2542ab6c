/*
 * Background step of a picture download. It fetches the bitmap at url through
 * BitmapUtil.getUrlBitmap and posts a SaveBitmapTask to the PicPreviewActivity's UI thread. Any
 * exception is printed and nothing is saved.
 */
package com.qz.lockmsg.ui.chat.act;

import android.graphics.Bitmap;

import com.qz.lockmsg.util.BitmapUtil;

class LoadBitmapTask implements Runnable {
    final PicPreviewActivity activity;
    final String url;

    LoadBitmapTask(PicPreviewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            Bitmap[] bitmap = {BitmapUtil.getUrlBitmap(this.url)};
            this.activity.runOnUiThread(new SaveBitmapTask(this, bitmap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
