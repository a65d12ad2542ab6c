/*
 * Passes camera results back from CameraActivity. A photo is saved to a file and returned under
 * "path" with result code 101. A video returns the saved path of its first-frame image, plus its
 * "url" and "duration", with code 102. Both paths then close the activity.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;

class CameraResultListener implements JCameraListener {
    final CameraActivity activity;
    CameraResultListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void captureSuccess(Bitmap bitmap) {
        //获取图片bitmap
        String path = FileUtil.saveBitmap("JCamera", bitmap);
        Intent intent = new Intent();
        intent.putExtra("path", path);
        activity.setResult(101, intent);
        activity.finish();
    }

    @Override
    public void recordSuccess(String url, Bitmap firstFrame, long duration) {
        //获取视频路径
        String path = FileUtil.saveBitmap("JCamera", firstFrame);
        Log.i("CJT", "url = " + url + ", Bitmap = " + path + ", duration = " + duration);
        Intent intent = new Intent();
        intent.putExtra("path", path);
        intent.putExtra("url", url);
        intent.putExtra("duration", duration);
        activity.setResult(102, intent);
        activity.finish();
    }

}
