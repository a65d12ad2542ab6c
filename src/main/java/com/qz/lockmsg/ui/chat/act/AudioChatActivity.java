/*
 * Runs one voice call screen in three modes chosen by the "type" extra: an outgoing call to a
 * phone number with a country code (0), an outgoing call to a user given by the "userid" extra
 * (1), and an incoming call (2). Setup reads the intent extras, builds the callee string, saves a
 * call record, and then either asks the presenter for a room ID (outgoing) or reports ringing
 * (incoming). The presenter callbacks getRoomIDResult, ring and getSipRes then move the call
 * forward by message tag, and the RTC channel named by roomId is joined only after permissions are
 * granted in response to a connected message or a ringing message with a certain code. roomId is
 * copied into AppCache's temp room ID so that messages for other rooms are ignored, and onDestroy
 * resets that and the other shared cache values. Timeouts, the call timer, the ringtone and the
 * screen and proximity locks are handled alongside.
 */
package com.qz.lockmsg.ui.chat.act;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.chat.ChatAudioContract;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.model.bean.PhoneDto;
import com.qz.lockmsg.model.bean.PhoneRecordBean;
import com.qz.lockmsg.model.bean.ResponseBean;
import com.qz.lockmsg.model.bean.req.GetDTMFReq;
import com.qz.lockmsg.model.http.response.SipBusyRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.SipRingRes;
import com.qz.lockmsg.presenter.chat.ChatAudioPresenter;
import com.qz.lockmsg.service.FloatVideoWindowService;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.LocalDbUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.io.File;
import java.util.List;

public class AudioChatActivity extends BaseActivity<ChatAudioPresenter> implements ChatAudioContract.View, View.OnClickListener {
    /**
     * Order matters: requestCallPermissions checks these by index, and onRequestPermissionsResult
     * reads grantResults 0 to 2 in the same order, because every request asks for all three.
     */
    private static final String[] PERMISSIONS = {"android.permission.RECORD_AUDIO","android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Proximity screen-off wake lock, held for the activity's lifetime only on devices that
     * support it; releaseLocks releases it.
     */
    private PowerManager.WakeLock wakeLock;
    private KeyguardManager keyguardManager = null;
    private KeyguardManager.KeyguardLock keyguardLock = null;
    private PowerManager powerManager;

    String roomId;
    String caller;
    String callee;
    String callType;
    /**
     * Outgoing modes keep "YES"; incoming mode overwrites it from the intent. It is passed to
     * every presenter call and to each DTMF request.
     */
    String isSip = "YES";
    /**
     * Decides whether hang up and refuse send disconnect, or cancel and reject; it is also copied
     * into AppCache on minimize.
     */
    boolean callConnected = false;//是否已经接听了
    private boolean speakerOn = false;//是否扬声器播放
    private Intent floatIntent;

    /**
     * Grows with every keypad press and is shown in tvTips; nothing in this class clears it.
     */
    private String dialedDigitsText = "";
    private CallTimer timerTask;
    private Handler mHandler = new Handler();
    /**
     * Call duration in milliseconds, advanced by CallTimer and stored in AppCache when minimizing.
     */
    private long elapsedMillis = 0;
    /**
     * Only set in the sensor fallback path of setupPowerSaving, before the listener receives the
     * window attributes.
     */
    float originalBrightness;
    private Sensor proximitySensor;
    private SensorEventListener sensorListener;
    private SensorManager mSensorManager;
    private boolean recording = false;
    private RtcEngine rtcEngine;
    /**
     * Passed to RtcEngine.create, so engine events are delivered to this handler, which holds this
     * activity.
     */
    private final IRtcEngineEventHandler rtcEventHandler = new AudioChatEngineHandler(this);

    MediaPlayer ringtonePlayer;
    boolean ringing = false;
    /**
     * True between onResume and onPause; operateFloatWindow reads it so the floating window is
     * restarted only while this screen is not in front.
     */
    private boolean resumed = false;

    /**
     * 0 and 1 are outgoing calls and 2 is incoming; any other value runs none of the setup
     * branches in initEventAndData.
     */
    private int callMode;
    private String direction;
    private String isoCode;
    private String phone;
    private String callPrefix;
    private String code;
    private String calleeName;
    private String userId;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed, so the call screen can only be left through hang up, refuse,
        // minimize or a finishing message.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * When true, dispatchTouchEvent returns true without calling super, so no view in the window
     * receives touches.
     */
    boolean interceptTouch;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return interceptTouch || super.dispatchTouchEvent(ev);
    }

    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;  //呼叫状态/接听后显示时间
    @BindView(R.id.tv_tips)
    TextView tvTips;    //提示文字，主要展示呼叫完成接听状态
    @BindView(R.id.tv_answer)
    TextView tvAnswer;  //接听
    @BindView(R.id.hangup_call)
    ImageView hangupCall;   //挂断
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;  //取消
    @BindView(R.id.iv_voice)
    ImageView ivVoice;  //扬声器
    @BindView(R.id.iv_record)
    ImageView ivRecord; //录音
    @BindView(R.id.iv_mini)
    ImageView mIvMini;  //最小化
    @BindView(R.id.iv_no_voice)
    ImageView mIvNoVoice;   //静音
    @BindView(R.id.rl_funtion_t)
    RelativeLayout rlFuntionT;
    @BindView(R.id.rl_function)
    RelativeLayout rlFunction;
    @BindView(R.id.tv_record)
    TextView tvRecord;  //录音
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_eight)
    TextView tvEight;
    @BindView(R.id.tv_nine)
    TextView tvNine;
    @BindView(R.id.tv_zero)
    TextView tvZero;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_jing)
    TextView tvJing;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyBoard;   //收缩键盘
    @BindView(R.id.iv_keyboard_another)
    ImageView ivKeyboardAnother;
    @BindView(R.id.ll_dial)
    LinearLayout mLlDial;

    @Override
    protected int getLayout() {
        return R.layout.activity_audio_chat;
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void initEventAndData() {
        // Keeps the screen on after unlockScreen drops its temporary wake lock.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);

        // Must come after powerManager is set, because unlockScreen and setupPowerSaving both use
        // it.
        unlockScreen();
        setupPowerSaving();

        // Marks a call in progress in AppCache; onDestroy sets it back to "".
        AppCache.getInstance().setChatType("call");
        Eyes.translucentStatusBar(this);
        hangupCall.setOnClickListener(this);
        ivVoice.setOnClickListener(this);
        tvRefuse.setOnClickListener(this);
        tvAnswer.setOnClickListener(this);
        ivRecord.setOnClickListener(this);
        mIvMini.setOnClickListener(this);
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvFour.setOnClickListener(this);
        tvFive.setOnClickListener(this);
        tvSix.setOnClickListener(this);
        tvSeven.setOnClickListener(this);
        tvEight.setOnClickListener(this);
        tvNine.setOnClickListener(this);
        tvZero.setOnClickListener(this);
        tvStar.setOnClickListener(this);
        tvJing.setOnClickListener(this);
        ivKeyBoard.setOnClickListener(this);
        ivKeyboardAnother.setOnClickListener(this);
        mIvNoVoice.setOnClickListener(this);

        // Defaults to 0, so an intent without "type" runs the outgoing phone number path.
        callMode = getIntent().getIntExtra("type", 0);
        // The engine is created in every mode before any branch, so the speaker and record buttons
        // find a non-null rtcEngine.
        configureAudio();
        if (callMode == 0) {    //呼出手机联系人
            // Posts the 90 s cancel task; this branch also posts a 60 s task at its end, and both
            // run on timeoutHandler.
            scheduleTimeout();
            playRingtone(R.raw.call_out);
            rlFunction.setVisibility(View.VISIBLE);
            rlFuntionT.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            phone = getIntent().getStringExtra("phone");
            code = getIntent().getStringExtra("code");
            isoCode = getIntent().getStringExtra("iso");
            callerX = getIntent().getStringExtra("caller_x");
            callerIso = getIntent().getStringExtra("caller_x_iso");
            callPrefix = getIntent().getStringExtra("callprefix");
            String nick = getIntent().getStringExtra("nick");
            // Nick is resolved in order: the "nick" extra, then the DAO lookup by phone, then the
            // first cached PhoneDto whose telPhone equals phone.
            if (TextUtils.isEmpty(nick)) {
                nick = LockMsgApp.getAppComponent().getChatDao().getUserPhoneName(phone);
            }
            if (TextUtils.isEmpty(nick)) {
                List<PhoneDto> list = AppCache.getInstance().getPhoneList();
                for (PhoneDto dto : list) {
                    if (phone.equals(dto.getTelPhone())) {
                        nick = dto.getName();
                        break;
                    }
                }
            }
            tvName.setText(TextUtils.isEmpty(nick) ? "" : nick);
            direction = "out";
            // Stored as an outgoing record before the call is placed, with ringTime empty,
            // suspendTime set to the current millis, and no user ID or nick.
            saveCallRecord(phone, direction, isoCode, code, "", DateTimeUtil.getCurTimeMillis(), "", "");
            // The displayed number keeps the country code even when it is dropped from the callee
            // below.
            tvPhoneNum.setText("(+" + code + ") " + phone);
            // With prefix "92" the country code is left out: prefix "92", code "86", phone "12345"
            // gives callee "9212345", while prefix "91" gives "918612345".
            if ("92".equals(callPrefix)) code = "";
            callee = callPrefix + code + phone;
            caller = LockMsgApp.getAppComponent().getDataManager().getUserId();
            callType = "AUDIO";
            // The reply arrives in getRoomIDResult, which places the actual call once a room ID is
            // known.
            mPresenter.getRoomID(callPrefix + code + phone, "AUDIO", isSip);
            tvTips.setText("正在获取房间号");
            // Looks up a user ID for code plus phone; getUseridResult ignores the reply.
            queryUserId(code+phone, callPrefix);
            // A second timeout, 60 s, on top of the 90 s one posted by scheduleTimeout.
            timeoutHandler.postDelayed(new AudioChatOutCancelTask(this), 60000L);
        } else if (callMode == 1) {
            scheduleTimeout();
            playRingtone(R.raw.call_out);
            rlFunction.setVisibility(View.VISIBLE);
            rlFuntionT.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);

            phone = getIntent().getStringExtra("phone");
            code = getIntent().getStringExtra("code");
            callPrefix = getIntent().getStringExtra("callprefix");
            calleeName = getIntent().getStringExtra("name");
            isoCode = getIntent().getStringExtra("iso");
            callerX = getIntent().getStringExtra("caller_x");
            callerIso = getIntent().getStringExtra("caller_x_iso");
            String nick = getIntent().getStringExtra("nick");
            userId = getIntent().getStringExtra("userid");
            // The note nick stored for userId wins; the "nick" extra is used only when the DAO
            // returns empty.
            String sql_nick = LockMsgApp.getAppComponent().getChatDao().getNoteNick(userId);
            if (TextUtils.isEmpty(sql_nick)) sql_nick = nick;
            tvName.setText(sql_nick);
            tvPhoneNum.setText(phone);
            direction = "out";
            saveCallRecord(phone, direction, isoCode, code, "", DateTimeUtil.getCurTimeMillis(), userId, sql_nick);
            // Only prefix "91" with name "china" inserts "86": prefix "91", phone "12345" gives
            // "918612345"; every other case gives prefix plus phone, e.g. "9112345".
            if ("91".equals(callPrefix)) {
                if ("china".equals(calleeName)) {
                    callee = callPrefix + "86" + phone;
                } else {
                    callee = callPrefix + phone;
                }
            } else {
                callee = callPrefix + phone;
            }

            callType = "AUDIO";
            caller = LockMsgApp.getAppComponent().getDataManager().getUserId();
            // Unlike mode 0, the room request uses the same callee string that is later used in
            // calling and in DTMF requests.
            mPresenter.getRoomID(callee, "AUDIO", isSip);
        } else if (callMode == 2) {
            // Incoming mode shows answer and refuse instead of the function rows; getSipRes hides
            // them once connected.
            tvAnswer.setVisibility(View.VISIBLE);
            tvRefuse.setVisibility(View.VISIBLE);
            caller = getIntent().getStringExtra("caller");
            callee = getIntent().getStringExtra("callee");
            callType = getIntent().getStringExtra("callType");
            // isSip, roomId and direction come from the intent here, so the incoming call already
            // has its room and skips getRoomID.
            isSip = getIntent().getStringExtra("isSip");
            roomId = getIntent().getStringExtra("roomID");
            direction = getIntent().getStringExtra("direction");
            // These locals shadow the callerX and callerIso fields, which therefore stay null in
            // incoming mode.
            String callerX = getIntent().getStringExtra("caller_x");
            String callerIso = getIntent().getStringExtra("caller_x_iso");
            String callerNick = getIntent().getStringExtra("callerNick");
            // The country code is derived from the caller's ISO code for the call record.
            code = LocalDbUtils.getCountryCodeByIso(callerIso);
            if (TextUtils.isEmpty(callerNick))
                callerNick = LockMsgApp.getAppComponent().getChatDao().getUserPhoneName(callerX);
            tvPhoneNum.setText(callerX);
            // A fixed placeholder text is shown when neither the extra nor the DAO gives a nick.
            tvName.setText(TextUtils.isEmpty(callerNick) ? "位置" : callerNick);
            saveCallRecord(callerX, direction, callerIso, code, "", DateTimeUtil.getCurTimeMillis(), "", callerNick);
            // Tells the other side that this device is ringing, with a fresh message ID.
            mPresenter.ringing(caller, callee, callType, isSip, roomId, Utils.getMsgID(), direction);
            // Overwrites the callerX text set above, so the number line shows the caller ID.
            tvPhoneNum.setText(caller);
            tvTips.setText("收到来电呼叫开始响铃");
            playRingtone(R.raw.call_in);
            // Posts a 60 s task for an unanswered incoming call; mode 2 does not use
            // scheduleTimeout.
            timeoutHandler.postDelayed(new AudioChatNoResponseTask(this), 60000);
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectAudioChatActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hangup_call:
                // Connected calls are disconnected, and unanswered ones are cancelled; both then
                // finish, and onDestroy does the cleanup.
                if (callConnected) {
                    mPresenter.disconnect(caller, callee, callType, isSip, roomId, Utils.getMsgID(), direction);
                } else {
                    mPresenter.cancel(caller, callee, callType, isSip, roomId, Utils.getMsgID(), direction);
                }
                finish();
                break;
            case R.id.tv_answer://应答
                // Only sends connect; the UI switch, the timer and the channel join happen when
                // sip_connected_res arrives in getSipRes.
                mPresenter.connect(caller, callee, callType, isSip, roomId, Utils.getMsgID(), direction);
                break;
            case R.id.tv_refuse://拒绝或取消
                // Before connection this rejects the call, so the same button works as refuse for
                // incoming and as cancel for outgoing calls.
                if (callConnected) {
                    mPresenter.disconnect(caller, callee, callType, isSip, roomId, Utils.getMsgID(), direction);
                } else {
                    mPresenter.reject(caller, callee, callType, isSip, roomId, Utils.getMsgID(), direction);
                }
                finish();
                break;
            case R.id.iv_mini:  //最小化
                // From Android 6.0 the floating window needs overlay permission; without it the
                // settings screen opens with request code 1010 and this tap does not minimize.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // for android 6.0
                    boolean canDraw = Settings.canDrawOverlays(mContext);
                    if (!canDraw) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 1010);
                    } else {
                        minimizeCall();
                    }
                } else {
                    minimizeCall();
                }
                break;
            case R.id.iv_record://录音
                // The recording folder is created before any start, because the engine writes the
                // file into it.
                File destDir = new File(Constants.PATH_AUDIO_RECORDING);
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                // Each branch changes the flag and icon only if the engine exists, so a null
                // engine leaves the record state unchanged.
                if (recording) {
                    if (rtcEngine != null) {
                        recording = false;
                        ivRecord.setImageResource(R.mipmap.iv_record_normal);
                        tvRecord.setTextColor(Color.parseColor("#FFFFFF"));
                        rtcEngine.stopAudioRecording();
                    }
                } else {
                    if (rtcEngine != null) {
                        // The file name is the current time plus ".aac", stored under
                        // Constants.PATH_AUDIO_RECORDING.
                        String recordFile = Utils.getCurrentTime() + ".aac";
                        rtcEngine.startAudioRecording(Constants.PATH_AUDIO_RECORDING + File.separator + recordFile, 2);
                        recording = true;
                        ivRecord.setImageResource(R.mipmap.iv_record_selected);
                        tvRecord.setTextColor(Color.parseColor("#31B0EC"));
                    }
                }
                break;
            case R.id.iv_voice://扬声器
                // Toggles the speaker and its icon together, so speakerOn always matches the icon;
                // it starts false because configureAudio turns the speaker off.
                if (rtcEngine != null) {
                    if (speakerOn) {
                        rtcEngine.setEnableSpeakerphone(false);
                        speakerOn = false;
                        ivVoice.setImageResource(R.mipmap.iv_voice_normal);
                    } else {
                        rtcEngine.setEnableSpeakerphone(true);
                        speakerOn = true;
                        ivVoice.setImageResource(R.mipmap.iv_voice_selected);
                    }
                }
                break;
            case R.id.iv_keyboard:      //打开键盘
                // Opening the keypad hides the function row and mute icon and shows the second
                // keyboard button, whose case below reverses each change.
                mLlDial.setVisibility(View.VISIBLE);
                rlFunction.setVisibility(View.GONE);
                mIvNoVoice.setVisibility(View.GONE);
                ivKeyboardAnother.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_keyboard_another:
                mLlDial.setVisibility(View.GONE);
                rlFunction.setVisibility(View.VISIBLE);
                mIvNoVoice.setVisibility(View.VISIBLE);
                ivKeyboardAnother.setVisibility(View.GONE);
                break;
            case R.id.tv_one:
            case R.id.tv_two:
            case R.id.tv_three:
            case R.id.tv_four:
            case R.id.tv_five:
            case R.id.tv_six:
            case R.id.tv_seven:
            case R.id.tv_eight:
            case R.id.tv_nine:
            case R.id.tv_zero:
            case R.id.tv_star:
            case R.id.tv_jing:
                //发送拨号指令
                String skey = ((TextView) v).getText().toString();
                dialedDigitsText += skey;
                tvTips.setText(dialedDigitsText);
                // Sent straight through NettyClient rather than the presenter; any exception is
                // dropped so a failed send leaves the UI as it is.
                try {
                    GetDTMFReq getDTMFReq = new GetDTMFReq(roomId, skey, isSip, callType, callee, caller);
                    String req = JSONUtil.toJsonString(getDTMFReq);
                    NettyClient.getInstance().sendMessage(req, null);
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup order: locks and cache flag, floating window service, ringtone, channel, engine,
        // call timer, and finally the shared AppCache call values.
        releaseLocks();
        AppCache.getInstance().setChatType("");
        if (floatIntent != null) {
            stopService(floatIntent);
        }
        stopRingtone();
        leaveRoom();
        // Destroys the engine after leaveRoom has used it, then clears the field so no later click
        // uses the destroyed engine.
        RtcEngine.destroy();
        rtcEngine = null;
        callConnected = false;
        // Stops the timer chain; startCallTimer's null check relies on timerTask being reset.
        mHandler.removeCallbacks(timerTask);
        timerTask = null;
        timeoutHandler = null;
        AppCache.getInstance().setSecond(0);
        AppCache.getInstance().setCallConnect(false);
        AppCache.getInstance().setTempRoomId("");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        // sensorListener is only set in the fallback path of setupPowerSaving, which also sets
        // mSensorManager, so the check covers both.
        if (sensorListener != null) {
            mSensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("AudioChatActivity", "onRequestPermissionsResult " + grantResults.length + " " + requestCode);
        // 22 is the code requestCallPermissions uses; the channel is joined only when all three
        // grants are present, and any denial ends the call screen.
        if (requestCode == 22) {
            if (grantResults.length >= 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                joinRoom();
            }
            else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Republishes roomId each time the screen comes forward, because getSipRes drops every
        // message whose room ID differs from the temp room ID.
        AppCache.getInstance().setTempRoomId(roomId);
        AppCache.getInstance().setSipRes(null);
        resumed = true;
        // Returning to the screen stops the floating window started by minimizeCall.
        if (floatIntent != null) {
            stopService(floatIntent);
        }
        if (sensorListener != null) {
            mSensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    //返回当前界面还是使用最小化窗口
    @Override
    public void operateFloatWindow(String status) {
        // Only "Maximization" acts, and only if a floating window was created before and this
        // screen is not resumed; "minimize" and other values do nothing.
        if (floatIntent != null && !"minimize".equals(status)) {
            if ("Maximization".equals(status)) {
                if (!resumed) {
                    startService(floatIntent);
                }
            }
        }
    }

    @Override
    public void getRoomIDResult(SipRes sipRes) {
        // A null result is ignored; errcode "0" stores and publishes the room ID before calling,
        // so replies to the call pass the room filter in getSipRes.
        if (sipRes != null) {
            if ("0".equals(sipRes.getErrcode())) {
                this.roomId = sipRes.getRoomID();
                AppCache.getInstance().setTempRoomId(roomId);
                // callerX, userId, callerIso and isoCode come from intent extras; userId is only
                // set in mode 1.
                mPresenter.calling(callee, callType, isSip, roomId, Utils.getMsgID(), callerX, userId, callerIso, isoCode);
                tvTips.setText("获取房间号成功，正在发起呼叫");
            } else {
                ToastUtil.show("线路繁忙，请稍候再试");
                tvTips.setText("线路繁忙，请稍候再试");
                finish();
            }
        }
    }

    @Override
    public void getSipRes(SipRes sipRes) {
        // Each tag is acted on only when its room ID matches the temp room ID; the catch also
        // covers a null sipRes or room ID.
        try {
            if ("sip_calling_res".equals((sipRes.getMsgtag()))) {
                if (sipRes.getRoomID().equals(AppCache.getInstance().getTempRoomId()))//自己发起呼叫
                    tvTips.setText("呼叫成功，等待服务器转接！");
            }
            // The answer to our own connect or call: the UI switches to connected, incoming mode
            // joins the channel, and the timer starts.
            if ("sip_connected_res".equals((sipRes.getMsgtag()))) {
                if (sipRes.getRoomID().equals(AppCache.getInstance().getTempRoomId())) {//自己发起呼叫
                    stopRingtone();
                    callConnected = true;
                    tvAnswer.setVisibility(View.GONE);
                    tvRefuse.setVisibility(View.GONE);
                    rlFunction.setVisibility(View.VISIBLE);
                    rlFuntionT.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.VISIBLE);
                    // Outgoing modes do not join here; they join on sip_connected or on a ringing
                    // message with code "183".
                    if (callMode == 2) {
                        tvTips.setText("电话连接成功");
                        requestCallPermissions();
                    }
                    startCallTimer();
                }
            }
            // If the ringing message carried "183", ring() already marked the call connected and
            // joined, so only the timer starts here.
            if ("sip_connected".equals((sipRes.getMsgtag()))) {
                if (sipRes.getRoomID().equals(AppCache.getInstance().getTempRoomId())) {   //别人呼叫，我方已接通
                    tvTips.setText("电话连接成功");
                    if (!"183".equals(sipCode)) {
                        callConnected = true;
                        stopRingtone();
                        requestCallPermissions();
                    }
                    startCallTimer();
                }
            }
            // Remote cancel, reject or disconnect, the acknowledgements below and no_response all
            // close the screen for the current room.
            if ("sip_cancel".equals((sipRes.getMsgtag())) || "sip_rejected".equals((sipRes.getMsgtag()))
                    || "sip_disconnected".equals((sipRes.getMsgtag()))) {
                if (sipRes.getRoomID().equals(AppCache.getInstance().getTempRoomId()))//当前语音通话
                    finish();
            }
            if ("sip_cancel_res".equals((sipRes.getMsgtag())) || "sip_rejected_res".equals((sipRes.getMsgtag()))
                    || "sip_disconnected_res".equals((sipRes.getMsgtag()))) {
                if (sipRes.getRoomID().equals(AppCache.getInstance().getTempRoomId()))//当前语音通话
                    finish();
            }
            if ("sip_no_response".equals((sipRes.getMsgtag()))) {
                if (sipRes.getRoomID().equals(AppCache.getInstance().getTempRoomId()))//当前语音通话
                    finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last code received in a sip_ringing message; sip_connected reads it.
     */
    private String sipCode;
    @Override
    public void ring(SipRingRes sipRingRes) {
        if ("sip_ringing".equals((sipRingRes.getMsgtag()))) {
            ringing = true;
            tvTips.setText("服务器转接成功！正在接听");
            sipCode = sipRingRes.getCode();
            // On "183" the outgoing tone stops and the channel is joined before sip_connected
            // arrives.
            if ("183".equals(sipCode)) {
                if (callMode == 0 || callMode == 1)
                    stopRingtone();
                callConnected = true;
                requestCallPermissions();
            }
        }
    }


//    ***************************************** // 其他方法 // *****************************************

    /**
     * 配置音频
     */
    private void configureAudio() {
        // Turns the speaker off so speakerOn false matches the engine, then applies audio profile
        // arguments 2 and 0.
        createRtcEngine();
        if (rtcEngine != null) {
            rtcEngine.setEnableSpeakerphone(false);
            rtcEngine.setAudioProfile(2, 0);
        }
    }

    /**
     * 创建RTC引擎
     */
    private void createRtcEngine() {
        try {
            // The app ID comes from string resources; any failure is logged and rethrown, so
            // initEventAndData cannot continue without an engine.
            rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.private_app_id), rtcEventHandler);
        } catch (Exception e) {
            Log.e("AudioChatActivity", Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * 加入房间
     */
    private void joinRoom() {
        // An empty roomId skips the join, e.g. when permissions are granted before an outgoing
        // call has its room ID.
        if (!TextUtils.isEmpty(roomId)) {
            LogUtils.d("", "mRoomId=" + roomId);
            rtcEngine.joinChannel(null, roomId, "Extra Optional Data", 0);
        }
    }

    /**
     * 离开房间
     */
    private void leaveRoom() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
    }


    private Handler timeoutHandler = new Handler();
    private void scheduleTimeout() {
        // 90000 ms is 90 s; the task holds this activity.
        timeoutHandler.postDelayed(new AudioChatCancelTask(this), 90000); //90s呼叫不应答则取消
    }

    private void unlockScreen() {
        PowerManager.WakeLock wakelock;
        // A short dim wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen on, the keyguard is
        // disabled, then the lock is released and FLAG_KEEP_SCREEN_ON keeps the screen lit.
        wakelock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "wakeLock");
        //点亮屏幕
        if (!wakelock.isHeld()) {
            wakelock.acquire();
        }
        keyguardManager = (KeyguardManager) getSystemService(this.KEYGUARD_SERVICE);
        // Kept in a field so releaseLocks can re-enable the keyguard on destroy.
        keyguardLock = keyguardManager.newKeyguardLock("");
        //解锁
        keyguardLock.disableKeyguard();
        wakelock.release();
    }


    /**
     * 设置省电管理
     */
    private void setupPowerSaving() {
        // The proximity wake lock is used when available; otherwise a sensor listener on the
        // window attributes is set up and registered in onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "CALL_ACTIVITY#" + AudioChatActivity.class.getName());
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } else {
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            originalBrightness = attr.screenBrightness;
            sensorListener = new ProximitySensorListener(this, attr);
            List<Sensor> sensorList = mSensorManager.getSensorList(Sensor.TYPE_PROXIMITY);
            // proximitySensor stays null when the device reports no proximity sensor.
            if (sensorList.size() > 0) {
                proximitySensor = sensorList.get(0);
            }
        }
    }

    private void releaseLocks() {
        // Errors are swallowed so onDestroy always goes on with the rest of its cleanup.
        try {
            if (keyguardLock != null) {
                keyguardLock.reenableKeyguard();
                keyguardLock = null;
            }
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 最小化
     */
    private void minimizeCall() {
        // Duration and connected state are stored first so the floating window can show them, then
        // the task moves back, the service starts and MainActivity opens.
        AppCache.getInstance().setSecond(elapsedMillis);
        AppCache.getInstance().setCallConnect(callConnected);
        moveTaskToBack(true);
        // One intent is created and reused, so onResume and onDestroy can stop the same service.
        if (floatIntent == null) {
            floatIntent = new Intent(getApplicationContext(), FloatVideoWindowService.class);
        }
        startService(floatIntent);
        startActivity(new Intent(this, MainActivity.class));
    }

    private class CallTimer implements Runnable {
        @Override
        public void run() {
            // One tick per second: after 65 ticks elapsedMillis is 65000, which is formatted by
            // DateTimeUtil.getMSTime.
            elapsedMillis += 1000L;
            if (tvStatus != null) {
                tvStatus.setText(DateTimeUtil.getMSTime(elapsedMillis));
            }
            // Reposts through the timerTask field, so removing that runnable in onDestroy ends the
            // chain.
            mHandler.postDelayed(timerTask, 1000L);
        }
    }

    private void startCallTimer() {
        // Several connected messages may call this; the null check keeps it to one timer chain.
        if (timerTask == null) {
            timerTask = new CallTimer();
            mHandler.postDelayed(timerTask, 0L);
        }
    }

    private void stopRingtone() {
        // The player is released and nulled, so the next playRingtone creates a new one.
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
            ringtonePlayer.reset();
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
    }

    private boolean checkPermission(String permission, int requestCode) {
        Log.i("AudioChatActivity", "checkSelfPermission " + permission + " " + requestCode);
        // One missing permission requests the whole PERMISSIONS array and returns false, which
        // stops the && chain, so only one request is shown.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }

    private void requestCallPermissions() {//请求呼叫权限
        // When all three are already granted the join happens at once; otherwise it waits for
        // onRequestPermissionsResult.
        if (checkPermission(PERMISSIONS[0], 22)  && checkPermission(PERMISSIONS[1], 22) && checkPermission(PERMISSIONS[2], 22))
            joinRoom();
    }



    /**
     * Set from the intent only in modes 0 and 1 and passed to calling in getRoomIDResult.
     */
    private String callerX;
    private String callerIso;
    private void queryUserId(String userid, String code) {
        String userType = "";
        // Prefix "91" and "92" map to user types; any other prefix sends an empty type.
        if ("91".equals(code)) {
            userType = "internation_x";
        } else if ("92".equals(code)) {
            userType = "china_x";
        }
        mPresenter.getUserid(userid, userType);
    }

    @Override
    public void getUseridResult(ResponseBean res) {

    }

    @Override
    public void getSipBusy(SipBusyRes sipBusyRes) {

    }

    /**
     * 保存通话记录到数据库
     */
    private void saveCallRecord(String number, String type, String iso, String code,
                                String ringTime, String suspendTime, String userId, String callerNick) {
        // An empty code is stored as "86"; the record's owner is set to the current user ID.
        PhoneRecordBean record = new PhoneRecordBean(Utils.getId(), number, type, iso, TextUtils.isEmpty(code) ? "86" : code, ringTime, suspendTime, userId, callerNick);
        String userid = LockMsgApp.getAppComponent().getDataManager().getUserId();
        record.setUserid(userid);
        LockMsgApp.getAppComponent().getChatDao().savePhoneRecord(record);
    }

    /**
     * 播放提示音
     */
    private void playRingtone(int id) {
        // A new player is bound to the given raw resource; an existing one is reset instead of
        // recreated.
        if (ringtonePlayer == null) {
            ringtonePlayer = MediaPlayer.create(this, id);
            ringtonePlayer.setOnErrorListener(new AudioPlayerErrorListener(this));
        } else {
            ringtonePlayer.reset();
        }
        try {
            //循环播放
            ringtonePlayer.setLooping(true);
            ringtonePlayer.prepare();
        } catch (Exception e) {
        }
        ringtonePlayer.start();
    }
}
