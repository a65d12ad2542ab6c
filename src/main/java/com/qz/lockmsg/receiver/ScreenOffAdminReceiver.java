/*
 * Device admin receiver whose enable and disable callbacks only write a debug log line.
 */
package com.qz.lockmsg.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.cjt2325.cameralibrary.util.LogUtil;

public class ScreenOffAdminReceiver extends DeviceAdminReceiver {

    @Override
    public void onDisabled(Context context, Intent intent) {
        //设备管理器没有使能
        LogUtil.d("", "设备管理器没有使能");
    }

    @Override
    public void onEnabled(Context context, Intent intent) {
        //设备管理器使能
        LogUtil.d("", "设备管理器使能");

    }
}
