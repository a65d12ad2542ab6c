// Stand-in for the camera view library's LogUtil (not served): debug lines to the Android log.
package com.cjt2325.cameralibrary.util;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag == null || tag.isEmpty() ? "CJT" : tag, msg);
    }
}
