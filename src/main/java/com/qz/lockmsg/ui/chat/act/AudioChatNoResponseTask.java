/*
 * Timeout check for AudioChatActivity. If callConnected is still false and the cached temp room id
 * equals the activity's roomId, it builds a GetSipNoResponseReq from the call details and an empty
 * string, passes it to the presenter's noResponse, and finishes the activity.
 */
package com.qz.lockmsg.ui.chat.act;

import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.model.bean.req.GetSipNoResponseReq;

class AudioChatNoResponseTask implements Runnable {
    final AudioChatActivity activity;

    AudioChatNoResponseTask(AudioChatActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!this.activity.callConnected && AppCache.getInstance().getTempRoomId().equals(this.activity.roomId)) {
            GetSipNoResponseReq req = new GetSipNoResponseReq(this.activity.caller, this.activity.callee, this.activity.callType, this.activity.isSip, this.activity.roomId, "");
            this.activity.mPresenter.noResponse(req);
            this.activity.finish();
        }
    }
}
