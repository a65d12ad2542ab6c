/*
 * Receives Meizu push SDK callbacks and forwards each one, with its exact arguments, to a JPush
 * PluginMeizuPlatformsReceiver held in a field. None of the overrides adds logic of its own, and
 * none calls super, so the plugin alone decides what happens for the Meizu channel.
 */
package com.qz.lockmsg.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.PluginMeizuPlatformsReceiver;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class MyMZPushReceiver extends MzPushMessageReceiver {

    /**
     * A single plugin instance lives with each receiver object and serves every callback below.
     */
    final PluginMeizuPlatformsReceiver meizuPluginReceiver = new PluginMeizuPlatformsReceiver();

    /**
     * 透传消息
     */
    @Override
    public void onMessage(Context context, String message) {
        // The raw message string is passed on unparsed.
        meizuPluginReceiver.onMessage(context, message);
    }

    /**
     * 接收服务器推送的通知消息
     */
    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        meizuPluginReceiver.onNotificationArrived(context, mzPushMessage);
    }


    /**
     * 用户点击通知消息回调方法
     */
    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        meizuPluginReceiver.onNotificationClicked(context, mzPushMessage);
    }


    /**
     * PushSDK状态回调
     */
    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        meizuPluginReceiver.onPushStatus(context, pushSwitchStatus);
    }

    /**
     * 接收广播
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The raw broadcast goes to the plugin instead of to super.onReceive.
        meizuPluginReceiver.onReceive(context, intent);
    }

    /**
     * 注册状态回调
     */
    @Override
    public void onRegister(Context context, String pushid) {
        // The push id string is forwarded exactly as it was received.
        meizuPluginReceiver.onRegister(context, pushid);
    }

    /**
     * 注册状态回调
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        meizuPluginReceiver.onRegisterStatus(context, registerStatus);
    }

    /**
     * 别名订阅回调
     */
    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        meizuPluginReceiver.onSubAliasStatus(context, subAliasStatus);
    }

    /**
     * 标签订阅回调
     */
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        meizuPluginReceiver.onSubTagsStatus(context, subTagsStatus);
    }

    /**
     * 反注册回调
     */
    @Override
    public void onUnRegister(Context context, boolean b) {
        // The boolean result of unregistering is forwarded untouched.
        meizuPluginReceiver.onUnRegister(context, b);
    }


    /**
     * 反注册状态回调
     */
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        meizuPluginReceiver.onUnRegisterStatus(context, unRegisterStatus);
    }


    /**
     * 获取开发者PushNotificationBuilder
     */
    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        // The SDK's own builder object is passed through, so any change the plugin makes applies
        // to that same object.
        meizuPluginReceiver.onUpdateNotificationBuilder(pushNotificationBuilder);
    }
}
