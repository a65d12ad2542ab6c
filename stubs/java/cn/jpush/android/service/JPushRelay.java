// Stand-in for the JPush service's delivery to the app (push service not served): what a vendor channel (Xiaomi,
// Meizu) brings in is handed to the app's JPush receiver as the JPush broadcast of that event.
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

class JPushRelay {
    static void toApp(Context context, String event, String message, String extras) {
        Intent intent = new Intent("cn.jpush.android.intent." + event).setPackage(context.getPackageName());
        if ("REGISTRATION".equals(event)) {
            intent.putExtra("cn.jpush.android.REGISTRATION_ID", message);
        } else {
            intent.putExtra("MESSAGE_RECEIVED".equals(event) ? "cn.jpush.android.MESSAGE" : "cn.jpush.android.ALERT", message);
            intent.putExtra("cn.jpush.android.EXTRA", extras);
        }
        context.sendBroadcast(intent);
    }
}
