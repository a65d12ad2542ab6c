// Stand-in for JPush's Xiaomi plugin receiver (push service not served): hands what the Xiaomi channel brings on to
// the app's JPush receiver.
package cn.jpush.android.service;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

/**
 * Turns each Xiaomi push callback into the matching JPush broadcast through JPushRelay, passing
 * content and extras on; a failed registration sends nothing.
 */
public class PluginXiaomiPlatformsReceiver extends PushMessageReceiver {
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        JPushRelay.toApp(context, "NOTIFICATION_RECEIVED", message.getContent(), message.getExtra());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        JPushRelay.toApp(context, "NOTIFICATION_OPENED", message.getContent(), message.getExtra());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        JPushRelay.toApp(context, "MESSAGE_RECEIVED", message.getContent(), message.getExtra());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        if (message.getResultCode() == 0) {
            JPushRelay.toApp(context, "REGISTRATION", message.getRegId(), null);
        }
    }
}
