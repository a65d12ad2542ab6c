/*
 * Handles a tap on GoogleMapViewActivity's map. It stores the tapped coordinates on the activity
 * and replaces every overlay with one centre-location marker at that point. It then
 * reverse-geocodes the point with Android's Geocoder and shows the first address line in the
 * activity's address view.
 */
package com.qz.lockmsg.ui.chat.act;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.qz.lockmsg.R;
import com.qz.lockmsg.util.LogUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

class GoogleMapClickListener implements GoogleMap.OnMapClickListener {
    final GoogleMapViewActivity activity;
    final GoogleMap map;

    GoogleMapClickListener(GoogleMapViewActivity activity, GoogleMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapClickListener
    public void onMapClick(LatLng latLng) {
        this.activity.latitude = latLng.latitude;
        this.activity.longitude = latLng.longitude;
        LogUtils.d("", this.activity.latitude + " " + this.activity.longitude);
        // clear() removes all markers, so only the latest tap stays marked.
        this.map.clear();
        this.map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_center_location)));
        Geocoder geocoder = new Geocoder(this.activity, Locale.getDefault());
        try {
            // The lookup asks for at most one result, so only index 0 is ever read.
            List<Address> list = geocoder.getFromLocation(this.activity.latitude, this.activity.longitude, 1);
            // The geocoder may find no address for the point
            if (list != null && !list.isEmpty()) {
                String address = list.get(0).getAddressLine(0);
                LogUtils.d("", list + " " + address);
                this.activity.address = address;
                this.activity.addressView.setText("" + this.activity.address);
            }
        } catch (IOException e) {
            // If the lookup fails, the coordinates and marker are already updated but the previous
            // address text stays.
            e.printStackTrace();
        }
    }
}
