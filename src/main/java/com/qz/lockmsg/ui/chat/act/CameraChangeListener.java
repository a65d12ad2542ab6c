/*
 * Reacts to AMap camera moves for PrivateMsgActivity. Once the map is ready and a location is
 * known, each finished move records the new zoom, resets the locate icon, hides the pin marker and
 * starts the pulse animation.
 */
package com.qz.lockmsg.ui.chat.act;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;

import com.qz.lockmsg.R;

class CameraChangeListener implements AMap.OnCameraChangeListener {

    final PrivateMsgActivity activity;

    CameraChangeListener(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (activity.lastLocation != null && cameraPosition != null && activity.mapReady) {
            activity.ivLocate.setImageResource(R.mipmap.location_gps_black);
            activity.zoomLevel = cameraPosition.zoom;
            if (activity.pinMarker != null)
                activity.pinMarker.setVisible(false);
            activity.startPulseAnimation();
        }
        // The first finished move that arrives while mapReady is false only sets the flag, so that
        // move skips the update above.
        if (!activity.mapReady) activity.mapReady = true;
    }

}
