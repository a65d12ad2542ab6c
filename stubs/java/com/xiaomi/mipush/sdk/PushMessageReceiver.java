// Stand-in for Xiaomi push's PushMessageReceiver (push service not served): the Xiaomi channel delivers a message
// as a RECEIVE_MESSAGE broadcast ("kind" pass_through or clicked), an arrived notification as MESSAGE_ARRIVED and a
// command's outcome as ERROR; each goes to its callback.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushMessage message = new MiPushMessage(intent.getStringExtra("content"), intent.getStringExtra("extra"));
        if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else if ("com.xiaomi.mipush.RECEIVE_MESSAGE".equals(intent.getAction())) {
            if ("clicked".equals(intent.getStringExtra("kind"))) {
                onNotificationMessageClicked(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        } else if ("com.xiaomi.mipush.ERROR".equals(intent.getAction())) {
            MiPushCommandMessage result = new MiPushCommandMessage(intent.getStringExtra("command"), intent.getLongExtra("result_code", 0),
                    intent.getStringExtra("reg_id"));
            onCommandResult(context, result);
            if ("register".equals(result.getCommand())) {
                onReceiveRegisterResult(context, result);
            }
        }
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
