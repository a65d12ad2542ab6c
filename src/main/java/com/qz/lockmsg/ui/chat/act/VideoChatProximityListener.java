/*
 * Proximity handler for the video chat screen. A reading of exactly 0 drops the window brightness
 * to 0 and sets the activity's touchLocked flag. Any other reading restores savedBrightness and
 * clears the flag. Either way, the modified layout params are then applied to the window.
 */
package com.qz.lockmsg.ui.chat.act;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.WindowManager;

import com.qz.lockmsg.util.LogUtils;

class VideoChatProximityListener implements SensorEventListener {
    final VideoChatViewActivity activity;
    final WindowManager.LayoutParams params;

    VideoChatProximityListener(VideoChatViewActivity activity, WindowManager.LayoutParams layoutParams) {
        this.activity = activity;
        params = layoutParams;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events from other sensor types are ignored, and so are events with an empty values
        // array.
        if (event.sensor.getType()==Sensor.TYPE_PROXIMITY){
            if (event.values.length>0) {
                float distance = event.values[0];
                // Near means a reading of exactly 0. Any other value, including a small non-zero
                // distance, is treated as far.
                if (distance==0.0) {
                    LogUtils.d("", "贴近手机");
                    params.screenBrightness=0f;
                    activity.touchLocked = true;
                }else {
                    LogUtils.d("", "远离手机");
                    // 恢复屏幕亮度
                    params.screenBrightness=activity.savedBrightness;
                    activity.touchLocked = false;
                }
                // params is the same object passed to the constructor, so setAttributes must run
                // after each change, or the window keeps its old brightness.
                activity.getWindow().setAttributes(params);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
