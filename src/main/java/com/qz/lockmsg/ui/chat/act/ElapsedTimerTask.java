/*
 * Timer task that, on each run, posts a message with what = 0 to PrivateMsgActivity's textHandler,
 * so the tick is handled on that handler's thread rather than on the Timer's background thread.
 */
package com.qz.lockmsg.ui.chat.act;

import android.os.Message;

import java.util.TimerTask;

class ElapsedTimerTask extends TimerTask {

    final PrivateMsgActivity activity;

    ElapsedTimerTask(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 0;
        activity.textHandler.sendMessage(message);
    }

}
