/*
 * Same pattern as AudioChatCancelTask, but it is gated on callConnected being false instead of on
 * ringing. If the cached temp room id still matches, it sends the presenter cancel with a new
 * message id and the tag "out", then finishes the activity.
 */
package com.qz.lockmsg.ui.chat.act;

import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.util.Utils;

class AudioChatOutCancelTask implements Runnable {
    final AudioChatActivity activity;

    AudioChatOutCancelTask(AudioChatActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!this.activity.callConnected && AppCache.getInstance().getTempRoomId().equals(this.activity.roomId)) {
            this.activity.mPresenter.cancel(this.activity.caller, this.activity.callee, this.activity.callType, this.activity.isSip, this.activity.roomId, Utils.getMsgID(), "out");
            this.activity.finish();
        }
    }
}
