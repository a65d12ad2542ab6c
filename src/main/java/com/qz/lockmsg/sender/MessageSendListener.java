/*
 * Default write-future callback that NettyClient.sendMessage attaches when the caller passes no
 * callback. It logs success or failure with the sent text appended, and it keeps the client
 * reference beside that text.
 */
package com.qz.lockmsg.sender;

import com.qz.lockmsg.callback.SendCallback;
import com.qz.lockmsg.util.LogUtils;

class MessageSendListener extends SendCallback {

    final NettyClient client;
    final String message;

    MessageSendListener(NettyClient client, String message) {
        this.client = client;
        this.message = message;
    }

    @Override
    public void onSuccess() {
        LogUtils.d(MessageSendListener.class.getSimpleName(), "发送消息成功\n" + message.toString());
    }

    @Override
    public void onFailure() {
        LogUtils.d(MessageSendListener.class.getSimpleName(), "发送失败" + message.toString());
    }

}
