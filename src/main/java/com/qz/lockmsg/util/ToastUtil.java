/*
 * Shows a toast on the application instance, so no activity is needed: long for show and short for
 * shortShow.
 */
package com.qz.lockmsg.util;

import android.widget.Toast;

import com.qz.lockmsg.app.LockMsgApp;

/**
 * Toasts on the application context.
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(LockMsgApp.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    public static void shortShow(String msg) {
        Toast.makeText(LockMsgApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
