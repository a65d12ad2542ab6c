/*
 * Handles JPush broadcast intents according to their action string. The extras of every intent are
 * logged first. A custom message is forwarded as a local broadcast when MainActivity is in the
 * foreground, and an opened notification starts MainActivity with the original extras.
 * Registration, notification arrival, rich-push and connection actions are only logged. Any
 * exception thrown during handling is caught and logged together with the action.
 */
package com.qz.lockmsg.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.util.ExampleUtil;
import com.qz.lockmsg.util.LogUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // bundle is null when the intent carries no extras. extrasToString then throws, and
            // the catch below logs the failure.
            Bundle bundle = intent.getExtras();
            LogUtils.d("MyReceiver", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(bundle));

            //用户注册极光
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                LogUtils.d("MyReceiver", "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.d("MyReceiver", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                forwardMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.d("MyReceiver", "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the id key is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.d("MyReceiver", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.d("MyReceiver", "[MyReceiver] 用户点击打开了通知");

                //打开自定义的Activity
                Intent i = new Intent(context, MainActivity.class);
                // All push extras are copied onto the activity intent so that MainActivity
                // receives them.
                i.putExtras(bundle);
                // NEW_TASK is needed because the context here is not an Activity. CLEAR_TOP brings
                // an existing MainActivity forward by clearing the activities above it.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.d("MyReceiver", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.d("MyReceiver", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.d("MyReceiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }

        } catch (Exception e) {
            // Logged at error level with the stack trace; the broadcast is otherwise dropped.
            Log.e("MyReceiver", "[MyReceiver] onReceive failed - " + intent.getAction(), e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String extrasToString(Bundle bundle) {
        // Builds one line per key. The notification id is read as an int and the connection flag
        // as a boolean so they print with their real values; every other key uses bundle.get.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA value is skipped and adds no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.d("MyReceiver", "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON field becomes its own line tagged with the EXTRA key.
                    // For example, {"a":"1","b":"2"} gives two lines.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON adds nothing for this key and does not stop the loop over the
                    // other keys.
                    LogUtils.d("MyReceiver", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    //send msg to MainActivity
    private void forwardMessage(Context context, Bundle bundle) {
        // A message that arrives while MainActivity is not in front is only logged by onReceive
        // and is not forwarded.
        if (MainActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("com.qz.lockmsg.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // extras is attached only when it is non-empty text that parses as a JSON object with
            // at least one field. For example, "{}" parses but is left off.
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            // Sent through LocalBroadcastManager, so only receivers registered in this process for
            // that action get it.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }


}
