/*
 * Opens one private message passed as the "data" extra and shows it in the view that matches its
 * msgType, with a countdown whose length is set per type in remainingSeconds. Text, face, picture
 * and location messages start the ElapsedTimerTask at once, while voice messages start it only
 * when the voice button is tapped. Location messages also show an AMap 2D map and start continuous
 * location updates, and the activity callbacks forward the MapView lifecycle. Leaving by the back
 * icon cancels the timer, marks the message read and returns a preview of the conversation's first
 * stored message as the activity result.
 */
package com.qz.lockmsg.ui.chat.act;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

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
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.ContentBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.GsonUtils;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.MediaManager;
import com.qz.lockmsg.widget.GifTextView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows one private message by type (text/face, pic, amr, location) and gives each type its own
 * countdown length in remainingSeconds.
 */
public class PrivateMsgActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Frame animation taken from the voice icon. It is assigned only for amr messages.
     */
    AnimationDrawable voiceAnimation;
    /**
     * Non-null only while a countdown is scheduled, and startTimer checks it to avoid creating a
     * second timer.
     */
    Timer refreshTimer;
    TimerTask refreshTask;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_privatemsg_picture:
                // Tapping the thumbnail replaces it with the full image at picUrl. For a picture
                // URL without ".jpg", this is the first image shown at all.
                Glide.with(this).load(picUrl).into(ivPicture);
                break;
            case R.id.back:
                // Cancelled before the result is built, so the countdown task is not run again
                // while the screen closes.
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                    refreshTimer = null;
                }
                if (refreshTask != null) {
                    refreshTask = null;
                }
                // Marks the message read and sets result code 2 before finish, so the caller
                // receives the "content" extra.
                setResultWithContent();
                finish();
                break;
            case R.id.iv_msg_voice:
                // The countdown starts with playback. A second tap replays the sound, but
                // startTimer keeps the timer that is already running.
                voiceAnimation.start();
                LogUtils.d("录音路径", voicePath);
                MediaManager.playSound(voicePath, new PlaybackCallback(this));
                startTimer();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privatemsg);
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // initView must run first, because initData sets listeners and visibility on the views it
        // looks up.
        initView();
        initData(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates are stopped before the client itself is destroyed further down.
        stopLocation(); // 停止定位
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        mapView.onDestroy();
        if (null != poiSearch) {
            poiSearch = null;
        }
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView needs the activity's pause, resume, save and destroy calls forwarded to it.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state so a recreated activity can pass it back to mapView.onCreate through
        // initData.
        mapView.onSaveInstanceState(outState);
    }

    GifTextView gifTextView;
    private MapView mapView;


    /**
     * Coordinates of the shared location, parsed from the message. They stay 0.0 when the content
     * is empty, and refreshLocation places the pin at them.
     */
    double latitude;
    double longitude;

    TextView tvTitle;
    ImageView ivBack;
    ImageView ivVoice, ivPicture;

    private AMap aMap;
    /**
     * 定位按钮
     */
    ImageView ivLocate;
    /**
     * 显示当前位置的Marker
     */
    private Marker locationMarker;
    Marker pinMarker;
    /**
     * 用来控制地图的一些行为(控制缩放按钮，位置按钮等等)
     */
    private UiSettings uiSettings;
    private PoiSearch poiSearch;
    /**
     * 最新的一次定位结果
     */
    AMapLocation lastLocation;

    private String msgId;
    private String targetId;
    boolean mapReady = false;
    private AMapLocationListener locationListener;
    /**
     * Zoom level used by moveCamera for every camera move.
     */
    float zoomLevel = 14;
    private View.OnClickListener locateClickListener;
    private ObjectAnimator pulseAnimator;

    Gson gson;

    /**
     * 定位需要的声明
     */
    private AMapLocationClient locationClient = null;
    /**
     * Holds the option from buildLocationOption once initLocationClient has run; requestLocation
     * applies it after initLocationClient.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    /**
     * Must run before requestLocation, because it creates locationListener, which
     * initLocationClient registers on the client it builds.
     */
    private void initListener() {
        aMap.setOnCameraChangeListener(new CameraChangeListener(this));
        aMap.setOnMapClickListener(new MapClickListener(this));
        locationListener = new LocationCallback(this);
        locateClickListener = new LocateClickListener(this);
        ivLocate.setOnClickListener(locateClickListener);
    }

    private void initView() {
        mapView = (MapView) findViewById(R.id.mapView);
        ivLocate = (ImageView) findViewById(R.id.iv_locate);
        ivBack = (ImageView) findViewById(R.id.back);
        gifTextView = (GifTextView) findViewById(R.id.gtv_msg_content);
        tvTitle = (TextView) findViewById(R.id.title);
        ivVoice = (ImageView) findViewById(R.id.iv_msg_voice);
        llVoice = (LinearLayout) findViewById(R.id.llVoice);
        tvVoiceTime = (TextView) findViewById(R.id.tv_voice_time);
        ivPicture = (ImageView) findViewById(R.id.iv_privatemsg_picture);

    }

    /**
     * Builds a fresh option on each call, and only initLocationClient stores it in the
     * locationOption field. setLocationProtocol is static, so HTTPS applies to every location
     * client in the process, not just to this option.
     */
    private AMapLocationClientOption buildLocationOption() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy，高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //不优先使用GPS
        locationOption.setGpsFirst(false);
        //连接超时设置
        locationOption.setHttpTimeOut(30000);
        //设置定位间隔
        locationOption.setInterval(2000);
        //返回地址信息
        locationOption.setNeedAddress(true);
        //持续定位
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(false);
        //设置为https协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        //关闭传感器
        locationOption.setSensorEnable(false);
        //设置为开启进行Wi-Fi扫描
        locationOption.setWifiScan(true);
        //设置为允许模拟位置
        locationOption.setMockEnable(true);
        return locationOption;
    }

    // 初始化定位客户端
    private void initLocationClient() {
        // The client, its option and its listener are set up on the first call only. Later calls
        // reuse them, so a listener assigned afterwards is never registered.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = buildLocationOption();
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);
        }
    }

    /**
     * Ticks immediately, then every 1000 ms, on the Timer's own thread. A timer already running
     * is kept, so replaying a voice message does not restart the countdown.
     */
    private void startTimer() {
        if (refreshTimer != null) {
            return;
        }
        // The task receives this activity and runs on the Timer's background thread, not on the
        // main thread.
        refreshTask = new ElapsedTimerTask(this);

        refreshTimer = new Timer();

        refreshTimer.schedule(refreshTask, 0, 1000);
    }

    /**
     * 启动pin marker动画
     */
    final void startPulseAnimation() {
        // Starts only when an animator exists and is not already running, so repeated calls do not
        // restart it.
        if (pulseAnimator != null && !pulseAnimator.isRunning()) {
            pulseAnimator.start();
        }
    }

    /**
     * 停止定位
     */
    final void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    final void setResultWithContent() {
        RealmChatDao chatDao = LockMsgApp.getAppComponent().getChatDao();
        chatDao.markMessageRead(msgId);

        // The conversation key is targetId followed directly by the current user id, so target
        // "42" and user "7" give "427". Element 0 of the list is used as the preview.
        List<MessageBean> messageBeanList = chatDao.getMessageList(targetId + LockMsgApp.getAppComponent().getDataManager().getUserId());
        int size = messageBeanList.size();
        // Stays empty when the conversation has no messages, so the caller then gets an empty
        // content extra.
        String content = "";
        if (messageBeanList != null && size > 0) {
            content = AppCacheUtils.getContent(PrivateMsgActivity.this, messageBeanList.get(0));
            // For messages of type 8, the red-packet string replaces the content from
            // AppCacheUtils as the preview.
            if (messageBeanList.get(0).getType() == 8) {
                content = getString(R.string.txt_red_packet);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("content",content);
        setResult(2, intent);
    }

    final void refreshLocation() {
        // Needs lastLocation already set by a location fix. The camera centres on the device's own
        // position, not on the shared one.
        moveCamera(lastLocation.getLatitude(), lastLocation.getLongitude());

        // Uses the latitude and longitude fields from the message, not parameters, and each call
        // adds one more pin marker.
        addPointMarker(latitude, longitude);
        showLocationMarker(lastLocation.getLatitude(), lastLocation.getLongitude());

    }

    final void addPointMarker(double latitude, double longitude) {
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))//设置标志出现的位置
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.mipmap.map_locator_white))));
    }

    //语音
    private String voicePath;
    private String picUrl;
    LinearLayout llVoice;
    TextView tvVoiceTime;

    //消息已读延时
    int remainingMinutes = 0;
    /**
     * Countdown length in seconds, set per type in initData: at least 7 for text, 8 for pictures,
     * the voice length plus 3, and 60 for locations.
     */
    int remainingSeconds = 0;
    /**
     * Built with this activity. mHandler below is a separate handler that is only passed to
     * GifTextView.setSpanText.
     */
    Handler textHandler = new CountdownHandler(this);
    private Handler mHandler = new Handler();
    private boolean messageRead = false;

    private void initData(Bundle savedInstanceState) {
        /**
         * 设置一些amap的属性
         */
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // aMap is only available after mapView.onCreate, so the map is set up before any listener
        // is attached.
        aMap = mapView.getMap();
        uiSettings = aMap.getUiSettings();
        //设置缩放按钮不可见
        uiSettings.setZoomControlsEnabled(false);
        //设置定位按钮不可见
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        gson = new Gson();
        // 返回
        ivBack.setOnClickListener(this);
        ivVoice.setOnClickListener(this);
        ivPicture.setOnClickListener(this);

        // The message arrives as a Parcelable "data" extra. Its msgId is what setResultWithContent
        // later marks read.
        MessageBean messageBean = getIntent().getParcelableExtra("data");
        targetId = getIntent().getStringExtra("targetid");

        msgId = messageBean.getMsgid();
        String content = messageBean.getContent();

        String msgType = messageBean.getMsgType();

        // An msgType value other than the four handled here shows nothing and starts no countdown.
        if (msgType.equals("text") || msgType.equals("face")) {//文字、表情消息
            // Seven seconds is the floor. Above 20 characters the time is 0.35 s per character,
            // truncated: 21 characters give 7 and 30 give 10.
            remainingSeconds = 7;
            // Empty text leaves the text view hidden and starts no countdown.
            if (!TextUtils.isEmpty(content)) {
                int length = content.length();
                if (length > 20) {
                    remainingSeconds = (int) (length * 0.35);
                }
                gifTextView.setSpanText(mHandler, content, false);
                gifTextView.setVisibility(View.VISIBLE);
                // 启动消息已读
                startTimer();
            }
        } else if (msgType.equals("pic")) {//图片消息
            remainingSeconds = 8;
            // With empty content, picUrl stays null, but the picture view is still shown and the
            // countdown still starts.
            if (!TextUtils.isEmpty(content)) {
                picUrl = GsonUtils.getResponse(content,ContentBean.class).getUrl();

                // Only ".jpg" URLs get a thumbnail, made by inserting "_s" before the extension,
                // so ".../a.jpg" loads ".../a_s.jpg". Every ".jpg" in the URL is replaced.
                if (picUrl.contains(".jpg")) {
                    String thumbUrl = picUrl.replace(".jpg","_s.jpg");
                    ImageLoaderUtils.displayImage(this,ivPicture,thumbUrl,null,0,false);
                }
            }
            ivPicture.setVisibility(View.VISIBLE);
            // 启动消息已读
            startTimer();
        } else if (msgType.equals("amr")) {//语音消息
            // Voice length in seconds, held as text. An empty value gives 0, and a non-numeric
            // value throws NumberFormatException.
            String voiceTimeText = messageBean.getVoiceTime();

            int voiceTime = 0;
            if (TextUtils.isEmpty(voiceTimeText)) {
                voiceTime = 0;
            } else {
                voiceTime = Integer.valueOf(voiceTimeText);
            }
            voicePath = messageBean.getFilepath();//录音路径
            // The countdown covers the clip plus 3 seconds, so "5" gives 8. It starts only when
            // the voice button is tapped.
            remainingSeconds = voiceTime + 3;
            llVoice.setVisibility(View.VISIBLE);
            tvVoiceTime.setText(voiceTime + "”");
            ivVoice.setImageResource(R.drawable.voice_play);
            // The cast needs the voice_play drawable to be an AnimationDrawable. onClick starts it
            // when playback begins.
            voiceAnimation = (AnimationDrawable) ivVoice.getDrawable();
        } else if (msgType.equals("location")) {//位置消息
            remainingSeconds = 60;
            mapView.setVisibility(View.VISIBLE);
            ivLocate.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(content)) {
                ContentBean pointBean = GsonUtils.getResponse(content,ContentBean.class);
                latitude = pointBean.getLatitude();
                longitude = pointBean.getLongitude();

                System.out.println("mLatitude=" + latitude);
                System.out.println("mLongitude=" + longitude);
            }
            initListener();
            requestLocation();
            // 启动消息已读
            startTimer();
        }

    }

    /**
     * 启动定位
     */
    public void requestLocation() {
        // 启动定位
        initLocationClient();
        // Applies the stored option again on every call, even when the client already exists.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 移动地图到指定的经度、纬度
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    final void moveCamera(double latitude, double longitude) {
        // Does nothing until initData has set aMap.
        if (null != aMap) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,
                    longitude), zoomLevel));
        }
    }

    /**
     * 在地图上显示当前位置
     */
    final void showLocationMarker(double latitude, double longitude) {
        // The marker and a 1000 m circle are created on the first fix only. Later fixes move the
        // marker, but the circle stays centred on the first position.
        if (locationMarker == null) {
            //定位当前位置的Marker
            locationMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(), R.mipmap.ic_de))).draggable(true));
            aMap.addCircle(new CircleOptions()
                    .center(new LatLng(latitude, longitude))
                    .radius(1000)//设置半径
                    .fillColor(Color.argb(60, 1, 1, 1))
                    .strokeColor(Color.parseColor("#FF31B0EC"))
                    .strokeWidth(1));
        }
        locationMarker.setPosition(new LatLng(latitude, longitude));
        if (!locationMarker.isVisible()) {
            locationMarker.setVisible(true);
        }
        aMap.invalidate();
    }
}
