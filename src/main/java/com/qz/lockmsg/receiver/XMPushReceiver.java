/*
 * Receives MiPush SDK callbacks and passes each one, with its arguments unchanged, to a JPush
 * PluginXiaomiPlatformsReceiver kept in a field. In this way JPush handles the Xiaomi channel. No
 * override here adds logic of its own or calls super.
 */
package com.qz.lockmsg.receiver;

import android.content.Context;

import cn.jpush.android.service.PluginXiaomiPlatformsReceiver;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XMPushReceiver extends PushMessageReceiver {

    /**
     * One plugin instance per receiver object serves all five callbacks.
     */
    final PluginXiaomiPlatformsReceiver xiaomiPluginReceiver = new PluginXiaomiPlatformsReceiver();

    /**
     *  接收服务器的命令消息
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        xiaomiPluginReceiver.onCommandResult(context, miPushCommandMessage);
    }


    /**
     * 接收服务器推送的通知消息 可以获得内容与标题
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        xiaomiPluginReceiver.onNotificationMessageArrived(context, miPushMessage);
    }

    /**
     * 用户点击通知消息回调方法
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        xiaomiPluginReceiver.onNotificationMessageClicked(context,miPushMessage);
    }

    /**
     * 接收服务器推送的透传消息
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        // Pass-through messages reach the plugin without being parsed here.
        xiaomiPluginReceiver.onReceivePassThroughMessage(context,miPushMessage);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        // Registration results also go only to the plugin, with no local handling.
        xiaomiPluginReceiver.onReceiveRegisterResult(context, miPushCommandMessage);
    }
}
