/*
 * On each Timer tick, posts a message with what 18 to MainActivity's mHandler, so that connectIm
 * runs on the handler's thread rather than the timer thread.
 */
package com.qz.lockmsg.ui.main.act;

import android.os.Message;

import java.util.TimerTask;

class MainTimerTask extends TimerTask {
    final MainActivity outerActivity;

    MainTimerTask(MainActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 18;
        outerActivity.mHandler.sendMessage(message);
    }
}
