/*
 * Drives AudioChatActivity's screen from the proximity sensor. While the reading is 0 it dims the
 * screen to zero brightness and sets interceptTouch. Any other reading restores originalBrightness
 * and clears interceptTouch. The shared layout params are changed and reapplied to the window on
 * each reading.
 */
package com.qz.lockmsg.ui.chat.act;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.WindowManager;

import com.qz.lockmsg.util.LogUtils;

class ProximitySensorListener implements SensorEventListener {
    final AudioChatActivity activity;
    final WindowManager.LayoutParams attributes;

    ProximitySensorListener(AudioChatActivity activity, WindowManager.LayoutParams layoutParams) {
        this.activity = activity;
        this.attributes = layoutParams;
    }

    @Override // android.hardware.SensorEventListener
    public void onSensorChanged(SensorEvent event) {
        // Other sensor types and empty value arrays are ignored.
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            float[] its = event.values;
            if (its.length > 0) {
                // Only an exact 0 counts as near. For example a reading of 0.0 dims the screen,
                // while 5.0 restores it.
                if (its[0] == 0.0d) {
                    LogUtils.d("", "贴近手机");
                    this.attributes.screenBrightness = 0.0f;
                    this.activity.interceptTouch = true;
                } else {
                    LogUtils.d("", "远离手机");
                    this.attributes.screenBrightness = this.activity.originalBrightness;
                    this.activity.interceptTouch = false;
                }
                // Editing the params object alone changes nothing on screen; setAttributes applies
                // it to the window.
                this.activity.getWindow().setAttributes(this.attributes);
            }
        }
    }

    /**
     * Accuracy changes have no effect.
     */
    @Override // android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
