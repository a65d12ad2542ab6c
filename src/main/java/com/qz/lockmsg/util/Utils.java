package com.qz.lockmsg.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.SortBean;

import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * General helpers: ids, sizes, list checks, version, vibration and the message tone.
 */
public class Utils {

    private static final Random RANDOM = new Random();
    private static final Pattern IP = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    private static long lastClickTime;

    public static boolean listIsEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** A new unique message id: 32 hex characters. */
    public static String getMsgID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A new unique record id. */
    public static String getId() {
        return UUID.randomUUID().toString();
    }

    /** The current time in milliseconds, as text. */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static int getRandomNum() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }

    /** A random opaque colour such as "#3A7FC2". */
    public static String getRandomColor() {
        return String.format("#%06X", RANDOM.nextInt(0x1000000));
    }

    /** The id of the drawable with this name, or 0 when there is none. */
    public static int getResIdByName(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The app's version name. */
    public static String packageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen density, e.g. 3.0 on an xxhdpi screen. */
    public static float printResolution(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** mm:ss for a length in milliseconds, e.g. 75000 gives "01:15". */
    public static String long2String(long millis) {
        long seconds = millis / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Whether userid is among the current user's stored friends. */
    public static boolean isFriend(String userid) {
        String owner = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        List<SortBean> friends = LockMsgApp.getAppComponent().getChatDao().getSortList(owner);
        if (friends != null) {
            for (SortBean friend : friends) {
                if (userid != null && userid.equals(friend.getUserid())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether host is a dotted IPv4 address. */
    public static boolean isboolIp(String host) {
        return host != null && IP.matcher(host).matches();
    }

    /** False for a click within 500 ms of the last accepted one. */
    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static void shock(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(300);
        }
    }

    /** Plays the default notification tone once. */
    public static void defaultMediaPlayer(Context context) throws Exception {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (Exception e) {
            player.release();
            throw e;
        }
    }
}
