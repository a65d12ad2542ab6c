// Stand-in for JPush's Meizu plugin receiver (push service not served): hands what the Meizu channel brings on to
// the app's JPush receiver.
package cn.jpush.android.service;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;

public class PluginMeizuPlatformsReceiver extends MzPushMessageReceiver {
    @Override
    public void onMessage(Context context, String message) {
        JPushRelay.toApp(context, "MESSAGE_RECEIVED", message, null);
    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage message) {
        JPushRelay.toApp(context, "NOTIFICATION_RECEIVED", message.getContent(), message.getSelfDefineContentString());
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        JPushRelay.toApp(context, "NOTIFICATION_OPENED", message.getContent(), message.getSelfDefineContentString());
    }

    @Override
    public void onRegister(Context context, String pushId) {
        JPushRelay.toApp(context, "REGISTRATION", pushId, null);
    }
}
