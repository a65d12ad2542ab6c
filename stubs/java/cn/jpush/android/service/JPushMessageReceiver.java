// Stand-in for JPush's JPushMessageReceiver (push service not served): the push service reports an operation's
// outcome as a RECEIVE_MESSAGE broadcast whose "operation" extra names it; each goes to its callback.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

import java.util.Arrays;
import java.util.HashSet;

/**
 * JPush's own receiver also has callbacks for custom messages, opened notifications and
 * registration (onMessage, onNotifyMessageOpened, onRegister), which this stub lacks; here only
 * the five outcomes named by the "operation" extra reach a callback.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"cn.jpush.android.intent.RECEIVE_MESSAGE".equals(intent.getAction())) {
            return;
        }
        String[] tags = intent.getStringArrayExtra("tags");
        JPushMessage m = new JPushMessage(intent.getIntExtra("sequence", 0), intent.getIntExtra("error_code", 0), intent.getStringExtra("alias"),
                tags == null ? null : new HashSet<>(Arrays.asList(tags)), intent.getStringExtra("check_tag"),
                intent.getBooleanExtra("check_result", false), intent.getStringExtra("mobile_number"));
        switch (String.valueOf(intent.getStringExtra("operation"))) {
            case "alias":
                onAliasOperatorResult(context, m);
                break;
            case "tags":
                onTagOperatorResult(context, m);
                break;
            case "check_tag":
                onCheckTagOperatorResult(context, m);
                break;
            case "mobile_number":
                onMobileNumberOperatorResult(context, m);
                break;
            case "notification_arrived":
                NotificationMessage n = new NotificationMessage();
                n.msgId = intent.getStringExtra("cn.jpush.android.MSG_ID");
                n.notificationId = intent.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0);
                n.notificationTitle = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                n.notificationContent = intent.getStringExtra("cn.jpush.android.ALERT");
                n.notificationExtras = intent.getStringExtra("cn.jpush.android.EXTRA");
                onNotifyMessageArrived(context, n);
                break;
            default:
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
