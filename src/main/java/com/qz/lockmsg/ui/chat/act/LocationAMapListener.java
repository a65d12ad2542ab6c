/*
 * Handles an AMap location result for LocationActivity. Any non-null result stops locating. A
 * successful fix (error code 0) is kept on the activity, saved as JSON under the "locationInfo"
 * preference and shown with showCurrentLocation. Any other code is logged with its error info.
 */
package com.qz.lockmsg.ui.chat.act;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.qz.lockmsg.util.SPUtils;

class LocationAMapListener implements AMapLocationListener {
    final LocationActivity activity;

    LocationAMapListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override // com.amap.api.location.AMapLocationListener
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            try {
                // Locating stops before the error check, so a failed fix ends locating too and is
                // not retried here.
                this.activity.stopLocation();
                if (amapLocation.getErrorCode() == 0) {
                    this.activity.location = amapLocation;
                    SPUtils.putString(this.activity, "locationInfo", this.activity.gson.toJson(this.activity.location));
                    this.activity.showCurrentLocation();
                    return;
                }
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
