/*
 * Listens for screen and system-dialog broadcasts on behalf of MainActivity. Turning the screen on
 * calls connectIm. Screen off, user unlock and closing system dialogs are only logged, and any
 * other action is ignored.
 */
package com.qz.lockmsg.ui.main.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qz.lockmsg.util.LogUtils;

class MainScreenReceiver extends BroadcastReceiver {
    final MainActivity outerActivity;

    MainScreenReceiver(MainActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d("", "onReceive");
        String action = intent.getAction();
        // Each action is compared by calling equals on the literal, so a null action falls through
        // every branch without error.
        if ("android.intent.action.SCREEN_ON".equals(action)) {
            outerActivity.connectIm();
        } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
            LogUtils.d("", "screen off");
        } else if ("android.intent.action.USER_PRESENT".equals(action)) {
            LogUtils.d("", "screen unlock");
        } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            LogUtils.d("", " receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS");
        }
    }
}
