package com.qz.lockmsg.ui.my.act;

import android.graphics.Bitmap;

import com.qz.lockmsg.util.BitmapUtil;

class QRCodeBitmapLoadRunnable implements Runnable {
    final String imageUrl;
    final String  content;
    final QRCodeActivity activity;

    QRCodeBitmapLoadRunnable(QRCodeActivity activity,String imageUrl, String content) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.content = content;
    }

    @Override
    public void run() {
        // Loads the logo in the background, then builds the QR code on the UI thread
        Bitmap[] bitmaps={BitmapUtil.getUrlBitmap(imageUrl)};
        // The one-element array lets the UI-thread runnable swap a null logo for the fallback
        // bitmap.
        activity.runOnUiThread(new QRCodeLogoRunnable(this,bitmaps));
    }
}
