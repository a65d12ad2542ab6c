/*
 * Reports whether the active network is connected, using the system ConnectivityManager from the
 * application instance.
 */
package com.qz.lockmsg.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qz.lockmsg.app.LockMsgApp;

public class SystemUtil {

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) LockMsgApp.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
