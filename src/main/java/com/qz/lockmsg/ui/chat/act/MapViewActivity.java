/*
 * Shows a shared location on an AMap 2D map and opens navigation to it in an external map app.
 * onCreate sets up the views, the map and the listeners, starts continuous location updates, and
 * then reads the target point and name from a JSON content extra. Separate listener classes in
 * this package receive this activity and feed camera, map-click, location and click events back
 * into its package-private members. Location permissions are requested on each resume until the
 * user refuses, and a refusal shows a dialog that can open app settings. The bottom dialog's two
 * callbacks launch Baidu Map or AMap navigation toward the stored target.
 */
package com.qz.lockmsg.ui.chat.act;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.qz.lockmsg.R;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.ContentBean;
import com.qz.lockmsg.util.GsonUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.BottomDialog;

import java.util.ArrayList;
import java.util.List;

public class MapViewActivity extends AppCompatActivity implements BottomDialog.OnClickListener {

    private MapView mapView;
    private RelativeLayout backLayout;
    private AMap aMap;
    private ObjectAnimator animator;
    ImageView iconView;
    private UiSettings uiSettings;
    private TextView nameText;
    private TextView addressText;

    BottomDialog bottomDialog;
    private LinearLayout naviLayout;

    Gson gson;

    private PoiSearch poiSearch;
    /**
     * These permissions are requested together under request code 0. filterDeniedPermissions first
     * drops any that are already granted and have no rationale pending.
     */
    protected String[] permissions = new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /**
     * This starts true so the first onResume asks for permissions. Any denial sets it to false, so
     * later resumes stop asking and the denial dialog is not shown again from a new request.
     */
    private boolean permissionGranted = true;

    boolean mapInteracting = false;
    /**
     * This is the zoom level that moveCamera passes with every camera move. It is package-private,
     * so other classes in this package can read or change it.
     */
    float zoomLevel = 14;

    private AMapLocationClient locationClient = null;
    /**
     * This field is replaced by createLocationOption when the location client is first built.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private boolean locating = false;
    AMapLocation location;
    private AMapLocationListener locationListener;
    /**
     * These are decimal-string copies of latitude and longitude, made in onCreate, and they are
     * what the navigation URIs embed.
     */
    private String latitudeText;
    private String longitudeText;
    /**
     * The target point comes from the intent. Without a content extra, both values keep the
     * default of 0.0.
     */
    double latitude;
    double longitude;
    private String placeName;

    /**
     * This marker is created on the first showLocationMarker call and is only moved after that.
     */
    private Marker locationMarker;
    Marker targetMarker;
    private View.OnClickListener clickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view_layout);
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        initView();
        initMap(savedInstanceState);
        initListener();
        // initListener must run before this call, because the location client takes
        // locationListener when it is first created and would otherwise receive null. initView
        // must also come before initMap and initListener, because both use the views it looks up.
        startLocation();
        String content = getIntent().getStringExtra("content");
        // An empty or absent extra leaves the target fields at their defaults and leaves both
        // labels unchanged.
        if (!TextUtils.isEmpty(content)) {
            ContentBean response = GsonUtils.getResponse(content, ContentBean.class);
            latitude = response.getLatitude();
            // Appending an empty string gives Double.toString, so 39.9 becomes "39.9".
            latitudeText = latitude + "";

            longitude = response.getLongitude();
            longitudeText = longitude + "";
            placeName = response.getName();
            nameText.setText(placeName);
            addressText.setText(response.getDetailAddress());
        }
    }

    private void initListener() {
        aMap.setOnCameraChangeListener(new MapViewCameraListener(this));
        aMap.setOnMapClickListener(new MapViewMapClickListener(this));
        locationListener = new MapViewLocationListener(this);
        clickListener = new MapViewClickListener(this);
        backLayout.setOnClickListener(clickListener);
        iconView.setOnClickListener(clickListener);
        naviLayout.setOnClickListener(clickListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initView() {
        mapView = (MapView) findViewById(R.id.mapView);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        iconView = (ImageView) findViewById(R.id.icon);
        nameText = (TextView) findViewById(R.id.name);
        addressText = (TextView) findViewById(R.id.address);
        naviLayout = (LinearLayout) findViewById(R.id.navi);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopLocation only halts updates. The client itself is released by
        // locationClient.onDestroy further down.
        stopLocation();
        mapView.onDestroy();

        if (null != poiSearch) {
            poiSearch = null;
        }

        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    /**
     * The first bottom-dialog option uses Baidu Map and the second uses AMap. Both read the target
     * fields filled from the intent.
     */
    @Override
    public void onFunction1() {
        openBaiduMap();
    }

    @Override
    public void onFunction2() {
        openAmapNavigation();
    }

    /**
     * A back key press finishes the activity here and returns true, so this method consumes the
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Only request code 0, the code used by requestPermissions, is handled. An empty grantResults
     * array, which the platform delivers when a request is interrupted, counts as granted, because
     * allGranted finds no failing entry, so location starts again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            if (!allGranted(grantResults)) {
                showPermissionDeniedDialog();
                permissionGranted = false;
            } else {
                startLocation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is skipped after a denial, because permissionGranted is never set back to true in
        // this class.
        if (permissionGranted) {
            requestPermissions(permissions);
        }
        // The MapView lifecycle calls forward each activity lifecycle event to the map, as the
        // AMap MapView requires.
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mapView.onSaveInstanceState(bundle);
    }

    /**
     * This builds a baidumap direction URI from the raw target coordinates, without converting
     * them, plus the URL-encoded place name, driving mode and this package as source. For example,
     * 39.9, 116.4 and the name "A B" give destination=latlng:39.9,116.4|name:A%20B.
     */
    private void openBaiduMap() {
        if (!isAppInstalled("com.baidu.BaiduMap")) {
            ToastUtil.show("请先安装百度地图客户端");
            return;
        }

        Intent naviIntent = new Intent();
        naviIntent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + latitudeText + "," + longitudeText + "|name:" + Uri.encode(placeName)
                + "&mode=driving&src=" + getPackageName()));
        startActivity(naviIntent);
    }

    /**
     * This passes the target through convertCoordinate before building an androidamap navi URI
     * with dev=0 and style=2. setPackage makes the intent go only to the AMap app.
     */
    private void openAmapNavigation() {
        if (!isAppInstalled("com.autonavi.minimap")) {
            ToastUtil.show("请先安装高德地图客户端");
            return;
        }

        LatLng latLng = new LatLng(Double.valueOf(latitudeText), Double.valueOf(longitudeText));
        LatLng latLng2 = convertCoordinate(latLng);
        StringBuffer buffer = new StringBuffer("androidamap://navi?sourceApplication=").append("amap")
                .append("&lat=").append(latLng2.latitude)
                .append("&lon=").append(latLng2.longitude)
                .append("&keywords=" + Uri.encode(placeName))
                .append("&dev=").append(0)
                .append("&style=").append(2);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(buffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * The client is built only once, and later calls reuse it. Its listener is therefore whatever
     * locationListener was at first creation.
     */
    private void initLocationClient() {
        if (null == locationClient) {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = createLocationOption();
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);
        }
    }

    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.no_permission);
        builder.setMessage(R.string.need_permission_for_location);
        builder.setNegativeButton(R.string.action_cancel,
                                  new MapViewFinishListener(this));
        builder.setPositiveButton(R.string.go_to_open,
                                  new MapViewDialogListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * This opens this app's system details page so the user can grant the permissions. It is
     * package-private so the dialog listener classes here can call it.
     */
    final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * It starts the animator only when one exists and it is not already running, so repeated calls
     * do not restart it.
     */
    final void startAnimation() {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    final void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * A permission counts as denied when checkSelfPermission does not return PERMISSION_GRANTED,
     * which is 0, or when the system says a rationale should be shown. An empty input gives an
     * empty list.
     */
    private List<String> filterDeniedPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if ((ContextCompat.checkSelfPermission(this, permission) != 0) || (ActivityCompat.shouldShowRequestPermissionRationale(this, permission))) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * The option asks for continuous high-accuracy fixes every 2000 ms with addresses, a 30000 ms
     * HTTP timeout, Wi-Fi scanning on, GPS not preferred, sensors off and mock locations accepted.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000L);
        option.setInterval(2000L);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        // setLocationProtocol is static, so it sets the protocol on the option class rather than
        // on this option instance.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setMockEnable(true);
        return option;
    }

    /**
     * It asks only when at least one permission is still missing, using request code 0, which
     * onRequestPermissionsResult checks.
     */
    private void requestPermissions(String... permissions) {
        List<String> deniedPermissions = filterDeniedPermissions(permissions);
        if ((deniedPermissions != null) && (deniedPermissions.size() > 0)) {
            ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), 0);
        }
    }

    /**
     * This needs location to have been set first, because it dereferences location directly. Each
     * call adds another target marker, since addTargetMarker always creates a new one. The device
     * marker, by contrast, is created once and then moved.
     */
    final void showCurrentLocation() {
        moveCamera(location.getLatitude(), location.getLongitude());
        addTargetMarker(latitude, longitude);
        showLocationMarker(location.getLatitude(), location.getLongitude());
    }

    /**
     * This returns true for an empty array, and a single non-zero result makes it return false.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * On the first call, it adds a draggable marker and a circle of 1000 meters around the first
     * position. Later calls only move the marker, so the circle stays centered on that first fix.
     */
    final void showLocationMarker(double lat, double lng) {
        if (locationMarker == null) {
            locationMarker = aMap.addMarker(new MarkerOptions()
                                                    .position(new LatLng(lat, lng))
                                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_highlighted)))
                                                    .draggable(true));
            aMap.addCircle(new CircleOptions()
                                   .center(new LatLng(lat, lng))
                                   .radius(1000.0D)
                                   .fillColor(Color.argb(60, 1, 1, 1))
                                   .strokeColor(Color.parseColor("#FF31B0EC"))
                                   .strokeWidth(1.0F));
        }

        locationMarker.setPosition(new LatLng(lat, lng));
        aMap.invalidate();
    }


    /**
     * This must run after initView because it uses mapView. It must also run before initListener,
     * which registers listeners on aMap.
     */
    private void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        // The built-in zoom controls, the my-location button and the location layer are all off,
        // and showLocationMarker draws the device position instead.
        aMap.setMyLocationEnabled(false);

        gson = new Gson();
    }

    final void addTargetMarker(double lat, double lng) {
        aMap.addMarker(new MarkerOptions()
                               .position(new LatLng(lat, lng))
                               .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                                                                                     R.mipmap.shape))));

    }

    public void startLocation() {
        initLocationClient();
        // This sets the locationOption field again, which initLocationClient built with
        // createLocationOption.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    final void moveCamera(double lat, double lng) {
        if (aMap != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoomLevel));
        }
    }

    /**
     * It shifts the point by 0.0065 in longitude and 0.006 in latitude, converts to polar form,
     * subtracts small sine and cosine terms from the radius and the angle, then converts back. For
     * example, an input of lat 0.006 and lon 0.0065 gives x=y=0, z=0 and theta=-3e-6, so the
     * result is lat 0 and lon 0.
     */
    public static LatLng convertCoordinate(LatLng source) {
        double x = source.longitude - 0.0065D, y = source.latitude - 0.006D;
        double z = Math.sqrt(x * x + y * y) - 2.E-05D * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 3.E-06D * Math.cos(x * Math.PI);
        double lon = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        return new LatLng(lat, lon);
    }

    /**
     * This is a linear scan of every installed package for an exact name match. A null package
     * list counts as not installed.
     */
    private boolean isAppInstalled(String packageName) {
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
