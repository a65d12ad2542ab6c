/*
 * Timer callback that moves each tick from the timer thread to the UI thread by posting a
 * MessageCountdownTask there. The adapter's context must be an Activity for the cast to succeed.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.app.Activity;

import java.util.TimerTask;

/**
 * 消息状态刷新任务
 */

class CountdownTimerTask extends TimerTask {

    final ChatAdapter chatAdapter;

    CountdownTimerTask(ChatAdapter adapter) {
        this.chatAdapter = adapter;
    }

    @Override
    public void run() {
        ((Activity) this.chatAdapter.context).runOnUiThread(new MessageCountdownTask(this));
    }
}
