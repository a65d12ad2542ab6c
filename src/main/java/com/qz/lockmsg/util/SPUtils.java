package com.qz.lockmsg.util;

import android.content.Context;

/**
 * Plain string values in the "sp_utils" preferences file.
 */
public class SPUtils {

    private static final String NAME = "sp_utils";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** The stored value, or "" when none. */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
