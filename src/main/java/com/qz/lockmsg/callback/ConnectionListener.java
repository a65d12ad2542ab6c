package com.qz.lockmsg.callback;

/**
 * Socket connection callbacks from NettyClient.
 */
public interface ConnectionListener {

    /**
     * @param connectStatus 0：连接失败 1：连接成功 2：连接关闭
     */
    void onConnectStatus(int connectStatus);

    void onMessageReceived(String message);
}
