/*
 * Reacts to finished camera moves in LocationActivity. When a fix is known and listenCamera is
 * set, it switches the icon off, records the zoom and hides the marker. It then updates the centre
 * to the camera target and searches nearby.
 */
package com.qz.lockmsg.ui.chat.act;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;
import com.qz.lockmsg.R;

class LocationCameraListener implements AMap.OnCameraChangeListener {
    final LocationActivity activity;

    LocationCameraListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override // com.amap.api.maps2d.AMap.OnCameraChangeListener
    public void onCameraChange(CameraPosition position) {
    }

    @Override // com.amap.api.maps2d.AMap.OnCameraChangeListener
    public void onCameraChangeFinish(CameraPosition position) {
        if (this.activity.location != null && position != null && this.activity.listenCamera) {
            this.activity.locationIcon.setImageResource(R.mipmap.icon_location_off);
            this.activity.zoomLevel = position.zoom;
            if (this.activity.marker != null) {
                this.activity.marker.setVisible(false);
            }
            this.activity.updateCenterPosition(position.target.latitude, position.target.longitude);
            this.activity.searchNearby();
        }
        // A move made while listenCamera is false is skipped once. The flag is then set again, so
        // the next move is handled.
        if (!this.activity.listenCamera) {
            this.activity.listenCamera = true;
        }
    }
}
