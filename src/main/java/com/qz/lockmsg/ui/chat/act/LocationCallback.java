/*
 * Receives AMap location results for PrivateMsgActivity. Each non-null result first stops location
 * updates. A fix with error code 0 is stored as lastLocation, saved as JSON under "locationInfo"
 * in preferences, and then moves the camera and places the markers. Other error codes are logged
 * with their code and info. Any exception raised along the way is printed and not rethrown.
 */
package com.qz.lockmsg.ui.chat.act;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.qz.lockmsg.util.SPUtils;

class LocationCallback implements AMapLocationListener {

    final PrivateMsgActivity activity;

    LocationCallback(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            try {
                activity.stopLocation();
                if (aMapLocation.getErrorCode() == 0) {
                    activity.lastLocation = aMapLocation;
                    SPUtils.putString(activity, "locationInfo", activity.gson.toJson(activity.lastLocation));
                    // moveCamera and addPointMarker use the activity's latitude and longitude
                    // fields, not the new fix; only showLocationMarker receives the fix's own
                    // coordinates.
                    activity.moveCamera(activity.latitude, activity.longitude);
                    activity.addPointMarker(activity.latitude, activity.longitude);
                    activity.showLocationMarker(activity.lastLocation.getLatitude(), activity.lastLocation.getLongitude());
                } else {
                    //显示错误信息，ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
