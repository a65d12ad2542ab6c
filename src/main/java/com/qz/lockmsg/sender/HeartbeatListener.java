/*
 * Write-future callback for heartbeat frames: success and failure each only write one debug log
 * line, and the success line notes the heartbeat's interval.
 */
package com.qz.lockmsg.sender;

import com.qz.lockmsg.callback.SendCallback;
import com.qz.lockmsg.util.LogUtils;

class HeartbeatListener extends SendCallback {
    final NettyMessageHandler handler;
    HeartbeatListener(NettyMessageHandler handler){
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        LogUtils.d(HeartbeatListener.class.getSimpleName(),"-----30秒一次发送心跳------");
    }

    @Override
    public void onFailure() {
        LogUtils.d(HeartbeatListener.class.getSimpleName(),"发送心跳失败");
    }
}
