/*
 * A tap on LocationActivity's map sets listenCamera, so LocationCameraListener handles the next
 * finished camera move instead of skipping it.
 */
package com.qz.lockmsg.ui.chat.act;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;

class LocationMapClickListener implements AMap.OnMapClickListener {
    final LocationActivity activity;

    LocationMapClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override // com.amap.api.maps2d.AMap.OnMapClickListener
    public void onMapClick(LatLng latLng) {
        this.activity.listenCamera = true;
    }
}
