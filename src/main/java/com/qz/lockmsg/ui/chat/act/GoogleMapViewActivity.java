/*
 * A screen with two modes, chosen by whether the "content" extra is empty. In view mode,
 * onMapReady reads the extra as a ContentBean, shows its name and address, and places a marker
 * with the camera over that point; the send button is hidden. In pick mode, map taps go to
 * GoogleMapClickListener and refreshLocation looks for a fix through LocationManager, asking for
 * permission first when needed. The send button then returns latitude, longitude and address, plus
 * a saved map snapshot. MapView lifecycle calls are forwarded from the activity's own callbacks.
 */
package com.qz.lockmsg.ui.chat.act;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.qz.lockmsg.R;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.ContentBean;
import com.qz.lockmsg.util.FileUtils;
import com.qz.lockmsg.util.GsonUtils;

/**
 * Google map screen. With a "content" extra it shows that place; otherwise it picks one, the
 * device fix or a tapped point, and sends it back with result code 306.
 */
public class GoogleMapViewActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {

    private MapView mapView;
    /**
     * Set in onMapReady; it is null until the map has loaded.
     */
    GoogleMap googleMap;
    TextView addressView;
    /**
     * latitude, longitude and address are what tv_send returns. View mode fills them from the
     * extra; in pick mode no method here assigns them, so they start at 0 and null.
     */
    double latitude;
    double longitude;
    String address;
    private String content;
    private LocationManager locationManager;
    private LocationListener locationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_map_view);
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        mapView = (MapView) findViewById(R.id.map_view);
        addressView = (TextView) findViewById(R.id.tv_address);
        TextView sendView = (TextView) findViewById(R.id.tv_send);
        findViewById(R.id.rl_back).setOnClickListener(this);
        content = getIntent().getStringExtra("content");
        // The send button works only in pick mode; view mode hides it.
        if (TextUtils.isEmpty(content)) {
            sendView.setOnClickListener(this);
        } else {
            sendView.setVisibility(View.GONE);
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A single listener object serves both the cached fix and a fresh single update, so both
        // take the same path.
        locationListener = new GoogleMapLocationListener(this);
        // MapView needs onCreate with the saved state before getMapAsync; onMapReady is then
        // called once the map exists.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        if (!TextUtils.isEmpty(content)) {
            // The extra is ContentBean JSON. Its coordinates and detail address are copied into
            // the fields so they match what is shown.
            ContentBean bean = GsonUtils.getResponse(content, ContentBean.class);
            latitude = bean.getLatitude();
            longitude = bean.getLongitude();
            address = bean.getDetailAddress();
            // The place name and its address are shown on two lines.
            addressView.setText(bean.getName() + "\n" + address);
            LatLng place = new LatLng(latitude, longitude);
            map.addMarker(new MarkerOptions().position(place).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_center_location)));
            // moveCamera keeps the current zoom and only re-centres.
            map.moveCamera(CameraUpdateFactory.newLatLng(place));
        } else {
            // Pick mode handles map taps and then tries for a device fix.
            map.setOnMapClickListener(new GoogleMapClickListener(this, map));
            refreshLocation();
        }
    }

    /**
     * Shows the last known fix, or asks the best enabled provider for one.
     */
    final void refreshLocation() {
        // Only fine location is checked here, although both location permissions are requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            // Execution resumes in onRequestPermissionsResult once the user answers.
            return;
        }
        // With enabledOnly true this returns null when no provider is enabled, for example with
        // GPS and network location both off; the dialog is shown in that case.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            showLocationDialog();
            return;
        }
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null) {
            // A cached fix is handed to the same listener a fresh update would reach.
            locationListener.onLocationChanged(last);
        } else {
            // A null Looper delivers the single update on the calling thread's looper, here the
            // main thread.
            locationManager.requestSingleUpdate(provider, locationListener, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is fine location, the first entry of the request
        // array and the permission refreshLocation tests.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            refreshLocation();
        } else {
            showLocationDialog();
        }
    }

    private void showLocationDialog() {
        // The dialog cannot be dismissed by tapping outside it or pressing back, so one of its two
        // buttons decides what happens next.
        new AlertDialog.Builder(this)
                .setTitle(R.string.no_permission)
                .setMessage(R.string.need_permission_for_location)
                .setNegativeButton(R.string.action_cancel, new GoogleMapFinishListener(this))
                .setPositiveButton(R.string.go_to_open, new GoogleMapDialogListener(this))
                .setCancelable(false)
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_send:
                // Same extras as LocationActivity; the map snapshot is saved under picName.
                String picName = "" + System.currentTimeMillis();
                Intent intent = new Intent();
                // name and detailAddress both carry address, since this screen has a single
                // address string.
                intent.putExtra("name", address);
                intent.putExtra("picName", picName);
                intent.putExtra("detailAddress", address);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                // The snapshot is taken before finish, while mapView is still laid out.
                FileUtils.saveBmp2Lockmsg(LocationActivity.captureView(mapView), picName, this);
                // The caller receives result code 306 from this screen.
                setResult(306, intent);
                finish();
                break;
            default:
                break;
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
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending single update so the listener is not called after the activity is
        // gone.
        locationManager.removeUpdates(locationListener);
        mapView.onDestroy();
    }
}
