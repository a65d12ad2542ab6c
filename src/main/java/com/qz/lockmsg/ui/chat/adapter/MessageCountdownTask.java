/*
 * Runs on the UI thread once per timer tick. It counts down every message whose fire flag is set
 * and whose count is above zero, redrawing each one. When a count reaches zero with the time flag
 * already set, it clears the flag and reports expiry to the adapter. Nothing happens while
 * messages is empty or autoScroll is off.
 */
package com.qz.lockmsg.ui.chat.adapter;

import com.qz.lockmsg.util.Utils;

/**
 * 消息状态刷新任务
 */

class MessageCountdownTask implements Runnable {
    final CountdownTimerTask chatAdapter;

    MessageCountdownTask(CountdownTimerTask timerTask) {
        this.chatAdapter = timerTask;
    }

    @Override
    public void run() {
        if (!Utils.listIsEmpty(this.chatAdapter.chatAdapter.messages) && this.chatAdapter.chatAdapter.autoScroll) {
            for (int i = 0; i < this.chatAdapter.chatAdapter.messages.size(); i++) {
                int countDown = this.chatAdapter.chatAdapter.messages.get(i).getCountTime();
                boolean ifFire = this.chatAdapter.chatAdapter.messages.get(i).isIfFire();
                if (countDown > 0 && ifFire) {
                    int countDown_ = countDown - 1;
                    this.chatAdapter.chatAdapter.messages.get(i).setCountTime(countDown_);
                    // Example: a count of 1 with the time flag set becomes 0 and takes the expiry
                    // branch. A count of 1 with the flag clear becomes 0 and only sets the flag;
                    // later ticks skip it because its count is no longer above zero.
                    if (countDown_ != 0 || !this.chatAdapter.chatAdapter.messages.get(i).isTimeFlag()) {
                        this.chatAdapter.chatAdapter.messages.get(i).setTimeFlag(true);
                        this.chatAdapter.chatAdapter.notifyItemChanged(i);
                    } else {
                        this.chatAdapter.chatAdapter.messages.get(i).setTimeFlag(false);
                        this.chatAdapter.chatAdapter.onMessageExpired(i);
                        this.chatAdapter.chatAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }
}
