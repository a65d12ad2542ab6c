package com.qz.lockmsg.ui.chat.act;

import com.amap.api.services.core.PoiItem;
import com.qz.lockmsg.R;
import com.qz.lockmsg.ui.chat.adapter.AddressAdapter;

/**
 * Handles taps on the nearby-place list.
 */
class LocationAddressClickListener implements AddressAdapter.OnItemClickListener {
    final LocationActivity activity;

    LocationAddressClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override // com.qz.lockmsg.ui.chat.adapter.AddressAdapter.OnItemClickListener
    public void onItemSelected(int position) {
        try {
            // Cleared before the camera moves so the resulting camera-finish event does not start
            // a new nearby search and replace the list being browsed.
            this.activity.listenCamera = false;
            this.activity.locationIcon.setImageResource(R.mipmap.icon_location_off);
            this.activity.moveCamera(((PoiItem) this.activity.poiItems.get(position)).getLatLonPoint().getLatitude(), ((PoiItem) this.activity.poiItems.get(position)).getLatLonPoint().getLongitude());
            this.activity.addTargetMarker(((PoiItem) this.activity.poiItems.get(position)).getLatLonPoint().getLatitude(), ((PoiItem) this.activity.poiItems.get(position)).getLatLonPoint().getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
