/*
 * Receives location updates for GoogleMapViewActivity. Each fix is stored on the activity and
 * drawn as the only marker on its googleMap, with the camera moved onto it. The fix is then
 * reverse-geocoded to fill the address view. The status and provider enable/disable callbacks are
 * left empty, so those events change nothing.
 */
package com.qz.lockmsg.ui.chat.act;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.qz.lockmsg.R;
import com.qz.lockmsg.util.LogUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

class GoogleMapLocationListener implements LocationListener {
    final GoogleMapViewActivity activity;

    GoogleMapLocationListener(GoogleMapViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.location.LocationListener
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override // android.location.LocationListener
    public void onProviderEnabled(String provider) {
    }

    @Override // android.location.LocationListener
    public void onProviderDisabled(String provider) {
    }

    @Override // android.location.LocationListener
    public void onLocationChanged(Location location) {
        // The coordinates are saved first, so the activity holds the latest fix before any map or
        // geocoder work.
        this.activity.latitude = location.getLatitude();
        this.activity.longitude = location.getLongitude();
        LatLng current = new LatLng(location.getLatitude(), location.getLongitude());
        // Clearing drops the previous fix's marker and any other overlay, so one marker is shown
        // per fix.
        this.activity.googleMap.clear();
        // Zoom is capped at level 15 on every fix. newLatLng below only recentres and keeps the
        // current zoom.
        this.activity.googleMap.setMaxZoomPreference(15.0f);
        this.activity.googleMap.addMarker(new MarkerOptions().position(current).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_center_location)));
        this.activity.googleMap.moveCamera(CameraUpdateFactory.newLatLng(current));
        Geocoder geocoder = new Geocoder(this.activity, Locale.getDefault());
        try {
            // The lookup asks for at most one result; its first address line replaces the
            // activity's address.
            List<Address> addList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // The geocoder may find no address for the point
            if (addList != null && !addList.isEmpty()) {
                String address = addList.get(0).getAddressLine(0);
                LogUtils.d("", addList + " " + address);
                this.activity.address = address;
                this.activity.addressView.setText("" + this.activity.address);
            }
        } catch (IOException e) {
            // If the lookup fails, the marker and camera are already updated and the old address
            // text remains.
            e.printStackTrace();
        }
    }
}
