/*
 * Broadcasts the badge count together with the package and launch activity class name; when the
 * app has no launch intent or component, nothing is sent.
 */
package com.qz.lockmsg.util;

import android.content.Context;
import android.content.Intent;

/**
 * Sets the unread badge on the launcher icon through the launcher badge broadcast.
 */
public class AppShortCutUtil {

    public static void setCount(int count, Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // The count is passed as given, so 0 is sent as well.
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
