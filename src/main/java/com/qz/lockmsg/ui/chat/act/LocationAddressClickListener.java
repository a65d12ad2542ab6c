/*
 * When an address row is picked, LocationActivity's camera moves to that POI's coordinates, a
 * target marker is placed there, and the locate icon switches to its off image.
 */
package com.qz.lockmsg.ui.chat.act;

import com.qz.lockmsg.R;
import com.qz.lockmsg.ui.chat.adapter.AddressAdapter;

class LocationAddressClickListener implements AddressAdapter.OnItemClickListener {
    final LocationActivity activity;

    LocationAddressClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override // com.qz.lockmsg.ui.chat.adapter.AddressAdapter.OnItemClickListener
    public void onItemSelected(int position) {
        try {
            // listenCamera is cleared so LocationCameraListener skips the camera move this causes
            // and turns the flag back on, instead of re-running the nearby search.
            this.activity.listenCamera = false;
            this.activity.locationIcon.setImageResource(R.mipmap.icon_location_off);
            this.activity.moveCamera(this.activity.poiItems.get(position).getLatLonPoint().getLatitude(), this.activity.poiItems.get(position).getLatLonPoint().getLongitude());
            this.activity.addTargetMarker(this.activity.poiItems.get(position).getLatLonPoint().getLatitude(), this.activity.poiItems.get(position).getLatLonPoint().getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
