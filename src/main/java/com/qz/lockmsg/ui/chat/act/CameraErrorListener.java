/*
 * Handles camera library errors for CameraActivity. A missing audio permission only shows a toast
 * asking the user to allow recording. A general error returns result code 103 with an empty Intent
 * and closes the activity.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.cjt2325.cameralibrary.listener.ErrorListener;

class CameraErrorListener implements ErrorListener {
    final CameraActivity activity;
    CameraErrorListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void AudioPermissionError() {
        Toast.makeText(activity, "在设置-应用-MOXIN-权限中开启录音权限，以正常使用MOXIN功能?", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError() {
        //错误监听
        Log.i("CJT", "camera error");
        Intent intent = new Intent();
        // 103 sits beside the 101 and 102 codes that CameraResultListener uses for captures, so
        // the caller can tell an error apart.
        activity.setResult(103, intent);
        activity.finish();
    }
}
