/*
 * Handles an AMap location result for MapViewActivity. Any non-null result stops locating. On
 * error code 0 the fix is stored, saved as JSON under "locationInfo", and marked on the map. Other
 * codes are logged with their error info.
 */
package com.qz.lockmsg.ui.chat.act;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.qz.lockmsg.util.SPUtils;

class MapViewLocationListener implements AMapLocationListener {
    final MapViewActivity activity;

    MapViewLocationListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override // com.amap.api.location.AMapLocationListener
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            try {
                this.activity.stopLocation();
                if (amapLocation.getErrorCode() == 0) {
                    this.activity.location = amapLocation;
                    SPUtils.putString(this.activity, "locationInfo", this.activity.gson.toJson(this.activity.location));
                    // The camera and target marker use the activity's own latitude and longitude
                    // fields, not the new fix. Only showLocationMarker draws the device's fix.
                    this.activity.moveCamera(this.activity.latitude, this.activity.longitude);
                    this.activity.addTargetMarker(this.activity.latitude, this.activity.longitude);
                    this.activity.showLocationMarker(this.activity.location.getLatitude(), this.activity.location.getLongitude());
                    return;
                }
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
