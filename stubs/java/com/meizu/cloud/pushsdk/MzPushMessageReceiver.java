// Stand-in for Meizu push's MzPushMessageReceiver (push service not served): the Meizu channel delivers a MESSAGE
// broadcast ("method" message, arrived or clicked) or a register/unregister feedback; each goes to its callback.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        if (action.equals("com.meizu.flyme.push.intent.MESSAGE")) {
            String method = String.valueOf(intent.getStringExtra("method"));
            MzPushMessage message = new MzPushMessage(intent.getStringExtra("title"), intent.getStringExtra("content"), intent.getStringExtra("extra"));
            if (method.equals("arrived")) {
                onNotificationArrived(context, message);
            } else if (method.equals("clicked")) {
                onNotificationClicked(context, message);
            } else {
                onMessage(context, message.getContent());
            }
        } else if (action.equals("com.meizu.flyme.push.intent.REGISTER.FEEDBACK")) {
            onRegister(context, intent.getStringExtra("push_id"));
        } else if (action.equals("com.meizu.flyme.push.intent.UNREGISTER.FEEDBACK")) {
            onUnRegister(context, intent.getBooleanExtra("success", false));
        }
    }

    public void onMessage(Context context, String message) {
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    /**
     * Neither these status callbacks nor onUpdateNotificationBuilder are ever called by this
     * onReceive, which reaches only the message, notification, register and unregister callbacks,
     * while the Meizu SDK reports register, unregister, switch, tag and alias results through the
     * status callbacks.
     */
    public void onPushStatus(Context context, PushSwitchStatus status) {
    }

    public void onRegister(Context context, String pushId) {
    }

    public void onRegisterStatus(Context context, RegisterStatus status) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus status) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus status) {
    }

    public void onUnRegister(Context context, boolean success) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus status) {
    }

    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
    }
}
