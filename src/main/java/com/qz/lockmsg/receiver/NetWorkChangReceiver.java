/*
 * Turns connectivity broadcasts into integer events on the RxBus singleton. It posts 200 when a
 * Wi-Fi or mobile network becomes connected and available. It posts 500 when a non-VPN network is
 * not in that state or when the broadcast carries no network info. Wi-Fi state changes are only
 * logged.
 */
package com.qz.lockmsg.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.qz.lockmsg.rxbus.RxBus;

public class NetWorkChangReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Defaults to 0 when the extra is missing.
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("TAG", "wifiState:" + state);
        }
        // 监听网络连接，连上时发送200，断开时发送500
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                // A network that is connected but of another type, such as Ethernet or VPN, posts
                // nothing.
                if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                    if ((networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                            || (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                        Log.i("TAG", networkTypeName(networkInfo.getType()) + "连上");
                        RxBus.getInstance().post(Integer.valueOf(200));
                    }
                } else {
                    // Any state other than connected-and-available counts as a drop. A VPN drop is
                    // logged but posts no 500.
                    Log.i("TAG", networkTypeName(networkInfo.getType()) + "断开");
                    if (networkInfo.getType() != ConnectivityManager.TYPE_VPN) {
                        RxBus.getInstance().post(Integer.valueOf(500));
                    }
                }
            } else {
                // A broadcast without network info is treated as a disconnect.
                RxBus.getInstance().post(Integer.valueOf(500));
            }
        }
    }

    /**
     * These labels appear only in log lines; any type other than mobile or Wi-Fi gets an empty
     * label.
     */
    private String networkTypeName(int type) {
        if (type == ConnectivityManager.TYPE_MOBILE) {
            return "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            return "WIFI网络";
        }
        return "";
    }
}
