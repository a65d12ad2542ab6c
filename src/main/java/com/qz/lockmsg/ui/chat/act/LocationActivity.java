/*
 * A place picker on an AMap 2D map. onCreate wires up the camera-change, map-click,
 * list-selection, geocode and button listeners, each given this activity, and starts
 * restartLocation. restartLocation requests any missing location and storage permissions before
 * the location client starts. Fixes go to LocationAMapListener. showCurrentLocation and
 * onActivityResult move the camera and record the centre through updateCenterPosition.
 * searchNearby reverse-geocodes that centre so LocationGeocodeListener can fill poiItems. MapView
 * lifecycle calls, saved state included, are forwarded from the activity.
 */
package com.qz.lockmsg.ui.chat.act;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.google.gson.Gson;
import com.qz.lockmsg.R;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.ui.chat.adapter.AddressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place to send on the AMap map. The map centre's nearby places fill the list, and the
 * chosen one goes back with result code 50 (see LocationClickListener).
 */
public class LocationActivity extends AppCompatActivity {

    private MapView mapView;
    View mapContainer;
    ImageView locationIcon;
    RecyclerView recyclerView;
    AddressAdapter adapter;
    /**
     * The backing list passed to AddressAdapter when it is constructed.
     */
    List<PoiItem> poiItems = new ArrayList<>();
    PoiItem selectedPoi;

    private AMap aMap;
    Marker marker;
    /**
     * The latest fix; it must be non-null before showCurrentLocation runs.
     */
    AMapLocation location;
    Gson gson = new Gson();
    /**
     * Starts true; onActivityResult clears it just before moving the camera to a searched place.
     */
    boolean listenCamera = true;
    /**
     * Every moveCamera call zooms to this level.
     */
    float zoomLevel = 16;
    /**
     * The centre that searchNearby queries; only updateCenterPosition writes it.
     */
    private double centerLatitude;
    private double centerLongitude;

    private AMapLocationClient locationClient;
    private GeocodeSearch geocodeSearch;
    /**
     * All three must be granted before restartLocation calls startLocation; storage is requested
     * together with location.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        mapContainer = findViewById(R.id.map_container);
        mapView = (MapView) findViewById(R.id.mapView);
        locationIcon = (ImageView) findViewById(R.id.location_icon);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        // The map is only available from the view after onCreate has received the saved state.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Hides the built-in zoom buttons.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(new LocationCameraListener(this));
        aMap.setOnMapClickListener(new LocationMapClickListener(this));

        adapter = new AddressAdapter(this, poiItems);
        adapter.setSelectListener(new LocationAddressClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new LocationGeocodeListener(this));

        View.OnClickListener clickListener = new LocationClickListener(this);
        findViewById(R.id.back_button).setOnClickListener(clickListener);
        findViewById(R.id.close_button).setOnClickListener(clickListener);
        findViewById(R.id.input_address).setOnClickListener(clickListener);
        locationIcon.setOnClickListener(clickListener);
        // Locates at once when every permission is already held; otherwise shows the permission
        // request.
        restartLocation();
    }

    /**
     * Asks for the permissions still missing; with all of them granted it locates at once.
     */
    final void restartLocation() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Only missing permissions are collected. For example, with both location permissions
            // already granted, only storage is requested.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            startLocation();
        } else {
            // The request code 0 is not checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denial shows the dialog and returns; locating starts only when no denial is
        // found.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // The dialog cannot be dismissed without a choice; its listeners decide what each
                // button does.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.no_permission)
                        .setMessage(R.string.need_permission_for_location)
                        .setNegativeButton(R.string.action_cancel, new LocationFinishListener(this))
                        .setPositiveButton(R.string.go_to_open, new LocationDialogListener(this))
                        .setCancelable(false)
                        .show();
                return;
            }
        }
        startLocation();
    }

    final void startLocation() {
        // The client is built once. Later calls, such as after permissions are granted, only start
        // it again. It holds the application context, not this activity.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // High accuracy mode, with the address requested on each fix.
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(new LocationAMapListener(this));
        }
        locationClient.startLocation();
    }

    final void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * Centres on the fix and lists the places around it.
     */
    final void showCurrentLocation() {
        // Moving the camera and setting the centre both use the fix, then the nearby search
        // queries that centre.
        moveCamera(location.getLatitude(), location.getLongitude());
        updateCenterPosition(location.getLatitude(), location.getLongitude());
        searchNearby();
    }

    final void updateCenterPosition(double latitude, double longitude) {
        centerLatitude = latitude;
        centerLongitude = longitude;
    }

    /**
     * Reverse geocodes the centre; LocationGeocodeListener fills the list with the result.
     */
    final void searchNearby() {
        // Looks within 1000 metres of the centre, using AMap coordinates; the result arrives
        // asynchronously in LocationGeocodeListener.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(centerLatitude, centerLongitude), 1000, GeocodeSearch.AMAP));
    }

    final void moveCamera(double latitude, double longitude) {
        // Always animates to zoomLevel, so any zoom the user set is reset.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoomLevel));
    }

    final void addTargetMarker(double latitude, double longitude) {
        // One marker is created and then moved on later calls, so the map never shows more than
        // one target marker.
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.shape)));
        } else {
            marker.setPosition(new LatLng(latitude, longitude));
        }
        // Made visible on every call, in case it had been hidden.
        marker.setVisible(true);
    }

    /**
     * Draws the view as it is shown into a new bitmap.
     */
    static Bitmap captureView(View view) {
        // The size is raised to at least 1, because createBitmap throws for a zero width or
        // height. A view that has not been laid out yields a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // Renders the view tree into the bitmap as it currently appears.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A place picked in SearchActivity (result 100) becomes the new centre.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, result code or missing data is ignored.
        if (requestCode == 1001 && resultCode == 100 && data != null) {
            PoiItem item = data.getParcelableExtra("address");
            if (item != null) {
                double latitude = item.getLatLonPoint().getLatitude();
                double longitude = item.getLatLonPoint().getLongitude();
                // Cleared before the camera is moved from code.
                listenCamera = false;
                moveCamera(latitude, longitude);
                addTargetMarker(latitude, longitude);
                // The picked point itself becomes the centre, and the nearby search then runs on
                // it.
                updateCenterPosition(latitude, longitude);
                searchNearby();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so the map can restore its state when onCreate receives the bundle again.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped before it is destroyed, and the map view is torn down last.
        stopLocation();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        mapView.onDestroy();
    }
}
