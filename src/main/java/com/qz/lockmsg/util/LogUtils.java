package com.qz.lockmsg.util;

import android.util.Log;

import com.qz.lockmsg.app.Constants;

/**
 * Debug logging. An empty tag falls back to Constants.TAG.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag == null || tag.isEmpty() ? Constants.TAG : tag, String.valueOf(msg));
    }
}
