/*
 * A tap on MapViewActivity's map sets mapInteracting, so MapViewCameraListener acts on the next
 * finished camera move instead of skipping it.
 */
package com.qz.lockmsg.ui.chat.act;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;

class MapViewMapClickListener implements AMap.OnMapClickListener {
    final MapViewActivity activity;

    MapViewMapClickListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override // com.amap.api.maps2d.AMap.OnMapClickListener
    public void onMapClick(LatLng latLng) {
        this.activity.mapInteracting = true;
    }
}
