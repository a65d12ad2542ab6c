/*
 * Each handled message moves PrivateMsgActivity's minutes/seconds countdown back by one second and
 * writes it to the title. At zero it cancels the refresh timer, sets the result and finishes the
 * activity. Nothing here schedules the next message.
 */
package com.qz.lockmsg.ui.chat.act;

import android.os.Handler;
import android.os.Message;

/**
 * Ticks a countdown shown as "remainingMinutes:remainingSeconds", each part padded to two digits.
 * Example: 1 and 0 become 0 and 59, shown as "00:59".
 */
class CountdownHandler extends Handler {
    final PrivateMsgActivity activity;

    CountdownHandler(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        // With no whole minutes left only the seconds count down, and the minute part prints as
        // "00", for example 0:15 becomes "00:14".
        if (this.activity.remainingMinutes == 0) {
            // Both parts are zero, so the countdown is over. The timer is cancelled and both
            // references are cleared before the result is set and the activity finishes.
            if (this.activity.remainingSeconds == 0) {
                this.activity.tvTitle.setText("结束");
                if (this.activity.refreshTimer != null) {
                    this.activity.refreshTimer.cancel();
                    this.activity.refreshTimer = null;
                }
                if (this.activity.refreshTask != null) {
                    this.activity.refreshTask = null;
                }
                this.activity.setResultWithContent();
                this.activity.finish();
                return;
            }
            this.activity.remainingSeconds--;
            if (this.activity.remainingSeconds >= 10) {
                this.activity.tvTitle.setText("0" + this.activity.remainingMinutes + ":" + this.activity.remainingSeconds);
                return;
            } else {
                this.activity.tvTitle.setText("0" + this.activity.remainingMinutes + ":0" + this.activity.remainingSeconds);
                return;
            }
        }
        // Seconds wrap from 0 to 59 and borrow one minute. For example 10:00 becomes 9:59, shown
        // as "09:59". Seconds are always 59 here, so only the minutes need padding.
        if (this.activity.remainingSeconds == 0) {
            this.activity.remainingSeconds = 59;
            this.activity.remainingMinutes--;
            if (this.activity.remainingMinutes >= 10) {
                this.activity.tvTitle.setText(this.activity.remainingMinutes + ":" + this.activity.remainingSeconds);
                return;
            } else {
                this.activity.tvTitle.setText("0" + this.activity.remainingMinutes + ":" + this.activity.remainingSeconds);
                return;
            }
        }
        // This is a plain one-second step, and each part below 10 gets a leading zero. For example
        // 12:10 becomes "12:09" and 3:40 becomes "03:39".
        this.activity.remainingSeconds--;
        if (this.activity.remainingSeconds >= 10) {
            if (this.activity.remainingMinutes >= 10) {
                this.activity.tvTitle.setText(this.activity.remainingMinutes + ":" + this.activity.remainingSeconds);
                return;
            } else {
                this.activity.tvTitle.setText("0" + this.activity.remainingMinutes + ":" + this.activity.remainingSeconds);
                return;
            }
        }
        if (this.activity.remainingMinutes >= 10) {
            this.activity.tvTitle.setText(this.activity.remainingMinutes + ":0" + this.activity.remainingSeconds);
        } else {
            this.activity.tvTitle.setText("0" + this.activity.remainingMinutes + ":0" + this.activity.remainingSeconds);
        }
    }
}
