/*
 * Posted check for AudioChatActivity that cancels the call when the activity is not ringing and
 * the cached temp room id equals its roomId. It sends caller, callee, type, SIP flag, room and a
 * fresh message id with an empty tag, then finishes the activity.
 */
package com.qz.lockmsg.ui.chat.act;

import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.util.Utils;

class AudioChatCancelTask implements Runnable {
    final AudioChatActivity activity;

    AudioChatCancelTask(AudioChatActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!this.activity.ringing && AppCache.getInstance().getTempRoomId().equals(this.activity.roomId)) {
            this.activity.mPresenter.cancel(this.activity.caller, this.activity.callee, this.activity.callType, this.activity.isSip, this.activity.roomId, Utils.getMsgID(), "");
            this.activity.finish();
        }
    }
}
