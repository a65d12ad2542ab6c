/*
 * The constructor registers the "default" channel on Android 8.0 and later, before anything is
 * posted to it. sendNotification builds an auto-cancelling notification with sound and lights,
 * whose tap opens MainActivity. The same id keys the notification, so reusing an id replaces the
 * earlier notification.
 */
package com.qz.lockmsg.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.qz.lockmsg.R;
import com.qz.lockmsg.ui.main.act.MainActivity;

/**
 * Local message notifications on the "default" channel; a tap opens the main screen.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "default";
    private final Context context;
    private final NotificationManager manager;

    public NotificationUtils(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void sendNotification(int id, String title, String content) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-activity context start the screen; SINGLE_TOP reuses MainActivity
        // when it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With id as the request code, each id has its own PendingIntent, and FLAG_UPDATE_CURRENT
        // refreshes an existing one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.tag_ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS);
        manager.notify(id, builder.build());
    }
}
