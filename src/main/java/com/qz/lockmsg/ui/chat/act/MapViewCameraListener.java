/*
 * On finished camera moves in MapViewActivity, acts only when a fix is known and mapInteracting is
 * set. It then switches the locate icon off, records the zoom, hides the target marker and calls
 * startAnimation.
 */
package com.qz.lockmsg.ui.chat.act;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;
import com.qz.lockmsg.R;

class MapViewCameraListener implements AMap.OnCameraChangeListener {
    final MapViewActivity activity;

    MapViewCameraListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override // com.amap.api.maps2d.AMap.OnCameraChangeListener
    public void onCameraChange(CameraPosition position) {
    }

    @Override // com.amap.api.maps2d.AMap.OnCameraChangeListener
    public void onCameraChangeFinish(CameraPosition position) {
        if (this.activity.location != null && position != null && this.activity.mapInteracting) {
            this.activity.iconView.setImageResource(R.mipmap.icon_location_off);
            this.activity.zoomLevel = position.zoom;
            if (this.activity.targetMarker != null) {
                this.activity.targetMarker.setVisible(false);
            }
            this.activity.startAnimation();
        }
        // A move made while mapInteracting is false is skipped once. The flag is then set, so
        // later moves are handled.
        if (!this.activity.mapInteracting) {
            this.activity.mapInteracting = true;
        }
    }
}
