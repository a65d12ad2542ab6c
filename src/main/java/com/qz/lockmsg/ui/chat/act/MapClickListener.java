/*
 * Marks PrivateMsgActivity's map as ready on any map tap, so that later finished camera moves run
 * CameraChangeListener's update.
 */
package com.qz.lockmsg.ui.chat.act;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;

class MapClickListener implements AMap.OnMapClickListener {

    final PrivateMsgActivity activity;

    MapClickListener(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        activity.mapReady = true;
    }
}
