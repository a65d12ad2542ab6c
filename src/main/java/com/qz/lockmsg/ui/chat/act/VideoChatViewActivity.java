/*
 * Runs one audio or video call screen, acting as caller or callee according to the "name" extra
 * and driven by the SipRes passed in the "sip_res" extra. initEventAndData sets up the screen,
 * ringtone and timeout checks, and button clicks send call signals through the presenter. The
 * presenter's replies come back through ring, getSipBusy and getSipRes. A connected reply switches
 * the UI, checks permissions, starts the RTC engine in the channel named by roomId and starts a
 * one-second timer, while ending replies save a call record and close the screen. AppCache holds
 * the shared state: the temp room id lets delayed checks and replies ignore other calls, and the
 * elapsed time and connected flag are handed to the floating window service.
 */
package com.qz.lockmsg.ui.chat.act;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.base.BaseActivity;
import com.qz.lockmsg.base.contract.chat.ChatVideoContract;
import com.qz.lockmsg.rxbus.RxBus;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.model.http.response.SipBusyRes;
import com.qz.lockmsg.model.http.response.SipRes;
import com.qz.lockmsg.model.http.response.SipRingRes;
import com.qz.lockmsg.presenter.chat.ChatVideoPresenter;
import com.qz.lockmsg.service.FloatVideoWindowService;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.DateTimeUtil;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.List;

public class VideoChatViewActivity extends BaseActivity<ChatVideoPresenter> implements ChatVideoContract.View
        , View.OnClickListener {

    private static final String TAG = VideoChatViewActivity.class.getSimpleName();
    /**
     * Caller id, callee id and call type ("VIDEO" or "AUDIO") are read from the SipRes extra;
     * callFlag is set to "NO" in initEventAndData and passed unchanged to every presenter call.
     */
    private String caller, callee, callType, callFlag;
    @BindView(R.id.rl_caller)
    RelativeLayout mRlCaller;
    @BindView(R.id.tv_caller_hangup)
    TextView mTvCallerHangup;
    @BindView(R.id.rl_called)
    RelativeLayout mRlCalled;
    @BindView(R.id.iv_head_b)
    ImageView mIvHeadB;
    @BindView(R.id.tv_name_b)
    TextView mTvNameB;
    @BindView(R.id.tv_msg_type_b)
    TextView mTvMsgTypeB;
    @BindView(R.id.tv_answer_audio)
    TextView mTvAnswerAudio;
    @BindView(R.id.tv_hangup_audio)
    TextView mTvHangupAudio;
    @BindView(R.id.tv_answer_video)
    TextView mTvAnswerVideo;
    @BindView(R.id.tv_hangup_video)
    TextView mTvHangupVideo;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_ib_camera)
    TextView mTvIbCamera;
    @BindView(R.id.tv_hangup_video_chat)
    TextView mTvHangupVideoChat;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.tv_msg_type)
    TextView mTvMsgType;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_mini)
    ImageView mIvMini;
    @BindView(R.id.iv_handsfree)
    ImageView mIvHandsfree;
    @BindView(R.id.rl_hands_free)
    RelativeLayout mRlHandsFree;
    /**
     * Regenerated on every click so each signal sent from onClick carries a fresh message id.
     */
    private String msgId;
    /**
     * Either "caller" or "callee"; it picks the panels, the ringtone, the timeout checks and whose
     * avatar is shown. Any other value matches neither branch.
     */
    private String role;
    /**
     * Used as the RTC channel name in joinRoom and compared with the room id of each incoming
     * reply, so messages for another call are ignored.
     */
    private String roomId;
    private String nick;
    private String headUrl;
    /**
     * Used to build the avatar URL and stored as the target address in the saved call record and
     * chat list entry.
     */
    private String callerIp;
    /**
     * Created lazily by minimizeToFloat and reused; the service it names is stopped in onResume
     * and onDestroy.
     */
    private Intent floatServiceIntent;
    // Rtc 引擎核心类
    private RtcEngine rtcEngine;
    /**
     * Built with a reference to this activity and handed to RtcEngine.create, so the engine's
     * callbacks can reach the view methods below.
     */
    private final IRtcEngineEventHandler eventHandler = new VideoChatRtcEventHandler(this);
    //是否是已接通状态
    private boolean connected = false;
    /**
     * Elapsed call time in milliseconds, advanced by 1000 on each CallTimerTask tick; when above
     * zero it replaces the text of the saved call record.
     */
    private int duration = 0;
    /**
     * Constructed with the activity, so CallTimerTask runs on the main thread and may update
     * views.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays null until the first connected reply; the null check means a second connected reply
     * does not start a second timer.
     */
    private CallTimerTask callTimer;
    /**
     * Carries the 30, 60 and 90 second checks. Each check tests connected or ringing and the
     * AppCache room id before acting, so it does nothing once the call has moved on.
     */
    private Handler timeoutHandler = new Handler();
    /**
     * Tracks the speakerphone state; it starts false to match the speakerphone being turned off in
     * startCall for audio calls.
     */
    private boolean handsFree = false;
    /**
     * Time in milliseconds after which an unanswered incoming call is reported as no response and
     * closed.
     */
    private long noResponseDelay = 60000;
    /**
     * All three are requested together whenever any one is missing, and request code 22 needs
     * every one of them granted.
     */
    private static final String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set once the peer reports "sip_ringing"; the 90 second check cancels the outgoing call only
     * while this is still false.
     */
    private boolean ringing = false;
    /**
     * The power, keyguard and sensor fields below are only set up for AUDIO calls.
     */
    private PowerManager powerManager;
    /**
     * Proximity screen-off wake lock, used where the platform supports it; otherwise
     * sensorListener and proximitySensor are used instead.
     */
    private PowerManager.WakeLock callWakeLock;
    private KeyguardManager keyguardManager = null;
    private KeyguardManager.KeyguardLock keyguardLock = null;
    private SensorManager mSensorManager;
    private SensorEventListener sensorListener;
    private Sensor proximitySensor;
    /**
     * While true, dispatchTouchEvent consumes every touch before any view sees it.
     */
    boolean touchLocked;
    /**
     * True between onResume and onPause; operateFloatWindow restarts the float service only while
     * this is false.
     */
    private boolean inForeground = false;
    /**
     * A single looping player shared by both ringback sounds; it is released and nulled by
     * stopRingtone.
     */
    MediaPlayer ringtonePlayer;

    @Override
    protected int getLayout() {
        return R.layout.activity_video_chat_view;
    }

    /**
     * Reads the call parameters, prepares the window for the call type, shows the caller or callee
     * panel and schedules the unanswered-call checks.
     */
    @Override
    protected void initEventAndData() {
        // Marks a call screen as active in AppCache; onDestroy clears it back to "".
        AppCache.getInstance().setChatType("chat");
        role = getIntent().getStringExtra("name");
        nick = getIntent().getStringExtra("nick");
        // Without this extra, caller, callee, callType and roomId stay null and none of the
        // call-type branches below match.
        SipRes sipRes = getIntent().getParcelableExtra("sip_res");
        if (null != sipRes) {
            callType = sipRes.getCallType();
            caller = sipRes.getCaller();
            callee = sipRes.getCallee();
            roomId = sipRes.getRoomID();
            callerIp = sipRes.getCallerIP();
        }
        //告诉系统要常亮，避免自动休眠
        if ("VIDEO".equals(callType)) {
            // Video calls rely on window flags alone, also dismissing the keyguard and turning the
            // screen on; audio calls use wake locks and proximity handling so the screen can go
            // dark near the ear.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        } else if ("AUDIO".equals(callType)) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Must be set before disableKeyguard and setupScreenWake, because both read
            // powerManager.
            powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            disableKeyguard();
            setupScreenWake();
        }
        Eyes.translucentStatusBar(this);
        mTvCallerHangup.setOnClickListener(this);
        mTvHangupVideo.setOnClickListener(this);
        mTvAnswerVideo.setOnClickListener(this);
        mTvIbCamera.setOnClickListener(this);
        mTvHangupVideoChat.setOnClickListener(this);
        mTvHangupAudio.setOnClickListener(this);
        mTvAnswerAudio.setOnClickListener(this);
        mRlHandsFree.setOnClickListener(this);
        mIvMini.setOnClickListener(this);

        callFlag = "NO";
        if ("caller".equals(role)) {
            // The caller stores the room id at once, while the callee does so in onResume. Timeout
            // checks and getSipBusy compare against it, and finishCall and onDestroy clear it, so
            // checks left over from an ended call do nothing.
            AppCache.getInstance().setTempRoomId(roomId);
            //正在呼叫的音乐
            startRingtone(R.raw.ic_ringback_calling);
            // A video caller gets the caller panel; an audio caller reuses the callee panel with
            // only the hang-up button visible.
            if ("VIDEO".equals(callType)) {
                mRlCaller.setVisibility(View.VISIBLE);
                mTvCallerHangup.setVisibility(View.VISIBLE);
            } else if ("AUDIO".equals(callType)) {
                mTvMsgTypeB.setText(getString(R.string.voice_call_2));
                mRlCalled.setVisibility(View.VISIBLE);
                mTvHangupAudio.setVisibility(View.VISIBLE);
            }
            //1、未接通时延迟30秒提示对方可能暂时无法接听；
            timeoutHandler.postDelayed(() -> runOnUiThread(() -> {
                // This check only shows a hint and leaves the call running; it acts only if the
                // call is still unanswered and its room is still the current one in AppCache.
                if (!connected && roomId.equals(AppCache.getInstance().getTempRoomId())) {
                    ToastUtil.show("对方可能暂时无法接听，建议取消后稍等片刻再次呼叫");
                }
            }), 30000);
            //2、如果对方90秒内未响铃即取消并提示“无响应”
            scheduleNoResponseTimeout();
        } else if ("callee".equals(role)) {
            // The callee starts its own ringtone and at once reports ringing back to the caller
            // through the presenter, using a fresh message id.
            startRingtone(R.raw.ic_ringback);
            //响铃
            mPresenter.ringing(caller, callee, callType, callFlag, roomId, Utils.getMsgID(), "");
            mRlCalled.setVisibility(View.VISIBLE);
            if ("VIDEO".equals(callType)) {
                mTvMsgTypeB.setText(getString(R.string.video_from));
                mTvHangupVideo.setVisibility(View.VISIBLE);
                mTvAnswerVideo.setVisibility(View.VISIBLE);
            } else if ("AUDIO".equals(callType)) {
                mTvMsgTypeB.setText(getString(R.string.voice_from));
                mTvHangupAudio.setVisibility(View.VISIBLE);
                mTvAnswerAudio.setVisibility(View.VISIBLE);
            }
            // If the incoming call is still unanswered after noResponseDelay (60 s) and still
            // current, a no-response signal is sent and the screen closes.
            timeoutHandler.postDelayed(() -> runOnUiThread(() -> {
                if (!connected && roomId.equals(AppCache.getInstance().getTempRoomId())) {
                    mPresenter.noResponse(caller, callee, callType, callFlag, roomId, "");
                    LogUtils.d("无人接听", "--------------------" + connected + "--------------------");
                    finish();
                }
            }), noResponseDelay);
        }
        // Each side shows the other party's avatar: the callee shows the caller's and the caller
        // shows the callee's. Both panels get the same URL and nick.
        if ("callee".equals(role)) {
            headUrl = AppCacheUtils.getFriendHeadUrl(callerIp, caller, "_s.jpg");
        } else {
            headUrl = AppCacheUtils.getFriendHeadUrl(callerIp, callee, "_s.jpg");
        }
        ImageLoaderUtils.displayCircleImage(mContext, mIvHead, headUrl, null, R.mipmap.ic_default_img, false);
        ImageLoaderUtils.displayCircleImage(mContext, mIvHeadB, headUrl, null, R.mipmap.ic_default_img, false);
        mTvName.setText(nick);
        mTvNameB.setText(nick);
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectVideoChatViewActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the request code used when onClick opens the overlay settings. On M and above
        // the window is minimized only if overlay drawing is now allowed; below M nothing happens
        // here.
        if (requestCode == 1010) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //判断是否拿到权限
                if (Settings.canDrawOverlays(mContext)) {
                    //拿到权限后的逻辑处理
                    minimizeToFloat();
                } else {
                    Toast.makeText(mContext, "请开启悬浮窗权限", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //拦截返回键的处理
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchLocked) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        msgId = Utils.getMsgID();
        switch (v.getId()) {
            // Answering sets connected at once so the callee's 60 second check will not fire; the
            // UI only switches when the connected reply reaches getSipRes.
            case R.id.tv_answer_audio:
                connected = true;
                mPresenter.connect(caller, callee, callType, callFlag, roomId, msgId, "");
                break;
            // The caller cancels before an answer and leaves immediately.
            case R.id.tv_caller_hangup:
                mPresenter.cancel(caller, callee, callType, callFlag, roomId, msgId, "");
                finish();
                break;
            case R.id.tv_hangup_video:
                // Unlike the audio hang-up, rejecting a video call does not finish here; the
                // screen closes through a matching reply in getSipRes or a timeout check.
                mPresenter.reject(caller, callee, callType, callFlag, roomId, msgId, "");
                break;
            case R.id.tv_hangup_audio:
                // The signal depends on state: disconnect once connected, reject when the callee
                // has not answered, cancel when the caller gives up. The screen closes in every
                // case.
                if (connected) {
                    mPresenter.disconnect(caller, callee, callType, callFlag, roomId, msgId, "");
                } else {
                    if ("callee".equals(role)) {
                        mPresenter.reject(caller, callee, callType, callFlag, roomId, msgId, "");
                    } else if ("caller".equals(role)) {
                        mPresenter.cancel(caller, callee, callType, callFlag, roomId, msgId, "");
                    }
                }
                finish();
                break;
            case R.id.tv_hangup_video_chat:
                mPresenter.disconnect(caller, callee, callType, callFlag, roomId, msgId, "");
                finish();
                break;
            case R.id.tv_answer_video:
                connected = true;
                mPresenter.connect(caller, callee, callType, callFlag, roomId, msgId, "");
                break;
            case R.id.tv_ib_camera:
                // Ignored until startCall has created the engine.
                if (null != rtcEngine)
                    rtcEngine.switchCamera();
                break;
            case R.id.iv_mini:
                // On M and above without overlay permission the settings screen is opened and the
                // click returns; the result arrives in onActivityResult under code 1010.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(mContext)) {
                        //启动Activity让用户授权
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 1010);
                        return;
                    } else {
                        minimizeToFloat();
                    }
                } else {
                    minimizeToFloat();
                }
                break;
            case R.id.rl_hands_free:
                // Toggles the speakerphone and its icon together; it does nothing before the
                // engine exists.
                if (rtcEngine != null) {
                    if (handsFree) {
                        rtcEngine.setEnableSpeakerphone(false);
                        handsFree = false;
                        mIvHandsfree.setImageResource(R.mipmap.ic_hands_free);
                    } else {
                        rtcEngine.setEnableSpeakerphone(true);
                        handsFree = true;
                        mIvHandsfree.setImageResource(R.mipmap.ic_hands_free_on);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the "sip_ringing" tag sets the flag, other tags are ignored, and the flag is never
     * cleared.
     */
    @Override
    public void ring(SipRingRes sipRingRes) {
        String msgtag = sipRingRes.getMsgtag();
        if ("sip_ringing".equals(msgtag)) {
            ringing = true;
        }
    }

    /**
     * A busy reply is honoured only when its room id matches the current temp room id; the screen
     * closes and the temp room id is cleared.
     */
    @Override
    public void getSipBusy(SipBusyRes sipBusyRes) {
        String msgtag = sipBusyRes.getMsgtag();//sip_user_busy
        if ("sip_user_busy".equals(msgtag) && sipBusyRes.getRoomID().equals(AppCache.getInstance().getTempRoomId())) {
            ToastUtil.show("用户正忙");
            finish();
            AppCache.getInstance().setTempRoomId("");
        }
    }

    /**
     * Routes replies by tag, and every branch requires the reply's room id to match this call's
     * roomId.
     */
    @Override
    public void getSipRes(SipRes sipRes) {
        if (null != sipRes) {
            String msgtag = sipRes.getMsgtag();
            LogUtils.d(TAG, sipRes.getMsgtag());
            String roomID = sipRes.getRoomID();
            LogUtils.d("", "是否同一个房间号=" + roomId.equals(roomID));
            LogUtils.d("", "tempRoomId=" + roomId + "\nroomID=" + roomID);
            // Endings started by the peer get peer-worded text passed to finishCall without a
            // toast. For example, "sip_disconnected" after a 65 s call passes the hang-up text,
            // but saveCallRecord replaces it with the duration text because duration is above
            // zero.
            if (("sip_cancel".equals(msgtag) || "sip_rejected".equals(msgtag) || "sip_disconnected".equals(msgtag) || "sip_no_response".equals(msgtag))) {
                if (roomID.equals(roomId)) {
                    finishCall("sip_cancel".equals(msgtag) ? "对方已取消" : "sip_rejected".equals(msgtag) ? "对方已拒绝" : "sip_disconnected".equals(msgtag) ? "对方已挂断" : "sip_no_response".equals(msgtag) ? "对方无响应" : "");
                }
            }
            // "_res" tags confirm this side's own cancel, reject, hang-up or no-response; the text
            // is shown as a toast and then saved through finishCall.
            if (("sip_cancel_res".equals(msgtag) || "sip_rejected_res".equals(msgtag) || "sip_disconnected_res".equals(msgtag) || "sip_no_response_res".equals(msgtag))) {
                if (roomID.equals(roomId)) {
                    String msg = "sip_cancel_res".equals(msgtag) ? "已取消" : "sip_rejected_res".equals(msgtag) ? "已拒绝" : "sip_disconnected_res".equals(msgtag) ? "已挂断" : "sip_no_response_res".equals(msgtag) ? "无响应" : "";
                    ToastUtil.show(msg);
                    finishCall(msg);
                }
            }
            // Either connected tag moves the call into the talking state: minimize becomes
            // available and the ringtone stops.
            if (("sip_connected".equals(msgtag) || "sip_connected_res".equals(msgtag)) && roomID.equals(roomId)) {
                mIvMini.setVisibility(View.VISIBLE);
                connected = true;
                LogUtils.d("", "----------是否连接--------------" + connected);
                stopRingtone();
                if ("VIDEO".equals(callType)) {
                    // Video hides the background and every pre-call panel, then shows the camera
                    // switch, the in-call hang-up and the video container.
                    mRlBg.setVisibility(View.GONE);

                    mTvCallerHangup.setVisibility(View.GONE);

                    mTvAnswerVideo.setVisibility(View.GONE);
                    mTvHangupVideo.setVisibility(View.GONE);
                    mRlCalled.setVisibility(View.GONE);
                    mRlCaller.setVisibility(View.GONE);

                    mTvIbCamera.setVisibility(View.VISIBLE);
                    mTvHangupVideoChat.setVisibility(View.VISIBLE);
                    mRlContainer.setVisibility(View.VISIBLE);
                } else if ("AUDIO".equals(callType)) {
                    // Audio keeps its panel and hang-up button, hiding only the answer button and
                    // showing hands-free.
                    mTvAnswerAudio.setVisibility(View.GONE);
                    mRlHandsFree.setVisibility(View.VISIBLE);
                }
                // The chain stops at the first missing permission, and each request asks for all
                // three under code 22. startCall runs here only when all are granted; otherwise
                // onRequestPermissionsResult starts it.
                if (!checkAndRequestPermission(permissions[0], 22)) {
                } else if (!checkAndRequestPermission(permissions[1], 22)) {
                } else if (!checkAndRequestPermission(permissions[2], 22)) {
                } else {
                    startCall();
                }
                // The timer starts whether or not the permissions are granted. Posting with no
                // delay makes the first tick add 1000 at once, so the display starts at one
                // second.
                if (callTimer == null) {
                    callTimer = new CallTimerTask();
                    mHandler.postDelayed(callTimer, 0);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Only audio calls took the keyguard and wake locks, so only they are released.
        if ("AUDIO".equals(callType)) {
            releaseLocks();
        }
        AppCache.getInstance().setChatType("");
        // Clearing the temp room id makes any still-pending timeout check skip its action.
        AppCache.getInstance().setTempRoomId("");
        if (floatServiceIntent != null)
            stopService(floatServiceIntent);
        stopRingtone();
        // The channel is left before the engine is destroyed; RtcEngine.destroy is static and is
        // called even if no engine was created.
        leaveRoom();
        RtcEngine.destroy();
        rtcEngine = null;
        mHandler.removeCallbacks(callTimer);
        callTimer = null;
        timeoutHandler = null;
        // Resets the elapsed time and connected flag that minimizeToFloat stored for the float
        // service.
        AppCache.getInstance().setSecond(0);
        AppCache.getInstance().setCallConnect(false);
        super.onDestroy();
    }

    /**
     * Closes the screen without sending any call signal; onDestroy still leaves the channel.
     */
    public void onEncCallClicked(View view) {
        finish();
    }


    public void onSwitchCameraClicked(View view) {
        if (rtcEngine != null) {
            rtcEngine.switchCamera();
        }
    }

    /**
     * The selected state means muted: it is tinted with the primary colour and applied to the
     * local audio stream once the engine exists.
     */
    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }
        if (rtcEngine != null)
            rtcEngine.muteLocalAudioStream(iv.isSelected());
    }

    /**
     * Works like the audio toggle, but also hides the local preview while muted. It expects
     * setupLocalVideo to have added the preview surface as the container's first child.
     */
    public void onLocalVideoMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }
        if (rtcEngine != null)
            rtcEngine.muteLocalVideoStream(iv.isSelected());

        FrameLayout container = (FrameLayout) findViewById(R.id.local_video_view_container);
        SurfaceView surfaceView = (SurfaceView) container.getChildAt(0);
        surfaceView.setZOrderMediaOverlay(!iv.isSelected());
        surfaceView.setVisibility(iv.isSelected() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        inForeground = false;
        // The proximity listener only exists on the sensor path for audio calls; it is
        // unregistered while in the background and registered again in onResume.
        if ("AUDIO".equals(callType)) {
            if (sensorListener != null)
                mSensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[]
            , @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + grantResults.length + " " + requestCode);
        switch (requestCode) {
            case 22: {
                // All three grants are required. For example, results {GRANTED, GRANTED, DENIED}
                // close the screen instead of starting the call.
                if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    startCall();
                } else {
                    finish();
                }
                break;
            }
        }
    }


    /**
     * Returns true only if this one permission is already granted; otherwise it requests the whole
     * permission array under the given code and returns false.
     */
    private boolean checkAndRequestPermission(String permission, int flag) {
        Log.i(TAG, "checkSelfPermission " + permission + " " + flag);
        if (ContextCompat.checkSelfPermission(this, permission) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, flag);
            return false;
        } else {
            return true;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any SipRes stored in AppCache whenever the screen returns to the front.
        AppCache.getInstance().setSipRes(null);
        if ("callee".equals(role)) {
            // The callee claims the room here, on every resume, which is what the callee's 60
            // second check compares against.
            AppCache.getInstance().setTempRoomId(roomId);
        }
        inForeground = true;
        // Returning to the front stops the floating window started by minimizeToFloat.
        if (null != floatServiceIntent)
            stopService(floatServiceIntent);
        if ("AUDIO".equals(callType)) {
            if (sensorListener != null)
                mSensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Hands the elapsed time and connected flag to AppCache for the float service. For example,
     * after 65 ticks setSecond receives 65000. It then sends the task to the back, starts the
     * service and opens MainActivity.
     */
    private void minimizeToFloat() {
        AppCache.getInstance().setSecond(duration);
        AppCache.getInstance().setCallConnect(connected);
        moveTaskToBack(true);
        if (floatServiceIntent == null) {
            floatServiceIntent = new Intent(getApplicationContext(), FloatVideoWindowService.class);
        }
        startService(floatServiceIntent);
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void operateFloatWindow(String way) {
        // "minimize" does nothing; "Maximization" restarts the float service only if one was
        // created before and this screen is not in the foreground.
        if ("minimize".equals(way)) {
        } else if ("Maximization".equals(way)) {
            if (floatServiceIntent != null && !inForeground) {
                startService(floatServiceIntent);
            }
        }
    }

    private void finishCall(String msg) {
        // The record is saved before finishing, and the temp room id is cleared afterwards so
        // pending checks see a different room.
        saveCallRecord("VIDEO".equals(callType) ? "video_chat" : "audio_chat", msg);
        finish();
        AppCache.getInstance().setTempRoomId("");
    }

    private void startCall() {
        // Returns early when an engine already exists, since both getSipRes and
        // onRequestPermissionsResult can call it for the same call.
        if (rtcEngine != null) {
            return;
        }
        createRtcEngine();
        if ("VIDEO".equals(callType)) {
            enableVideoConfig();
            setupLocalVideo();
        } else {
            // Audio calls start with the speakerphone off, which matches handsFree starting as
            // false.
            if (rtcEngine != null)
                rtcEngine.setEnableSpeakerphone(false);
        }
        joinRoom();
    }

    private void createRtcEngine() {
        try {
            // Any SDK start-up failure is rethrown as a RuntimeException, so the app fails at this
            // point instead of continuing without an engine.
            rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), eventHandler);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }


    private void enableVideoConfig() {
        rtcEngine.enableVideo();
        // Encodes at 640x360 and 15 fps in fixed portrait orientation, with the third argument
        // passed as 0.
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    /**
     * 进入房间
     */
    private void joinRoom() {
        // With an empty or null roomId no channel is joined. Otherwise it joins with a null token
        // and uid 0, which lets the SDK assign the uid.
        if (!TextUtils.isEmpty(roomId)) {
            LogUtils.d("", "roomID=" + roomId);
            rtcEngine.joinChannel(null, roomId, "Extra Optional Data", 0);
        }
    }

    /**
     * 设置本地视频
     */
    private void setupLocalVideo() {

        FrameLayout container = (FrameLayout) findViewById(R.id.local_video_view_container);
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        // Drawn as a media overlay so the local preview sits above the remote video surface.
        surface.setZOrderMediaOverlay(true);
        container.addView(surface);
        rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, 0));
    }

    /**
     * 设置远端视频，已有远端画面时不再添加
     */
    final void setupRemoteVideo(int uid) {
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
        if (container.getChildCount() >= 1) {
            return;
        }
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        container.addView(surface);
        rtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_FIT, uid));
        // The uid is stored as the surface tag so setVideoViewVisibility can match the remote user
        // later.
        surface.setTag(uid);
    }


    private void leaveRoom() {
        if (rtcEngine != null) {
            // Safe to call before startCall, because it does nothing without an engine.
            rtcEngine.leaveChannel();
        }

    }

    /**
     * Cancels the call and reports no response when the callee has not
     * started ringing within 90 seconds.
     */
    private void scheduleNoResponseTimeout() {
        timeoutHandler.postDelayed(() -> runOnUiThread(() -> {
            if (!ringing && roomId.equals(AppCache.getInstance().getTempRoomId())) {
                // Cancels through the presenter with a fresh message id, then closes the screen
                // and shows the no-response toast.
                mPresenter.cancel(caller, callee, callType, callFlag, roomId, Utils.getMsgID(), "");
                finish();
                ToastUtil.show("对方无响应");
            }
        }), 90000);
    }

    final void clearRemoteView() {
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
        // Emptying the container lets setupRemoteVideo add a surface again, because it skips
        // adding when the container already has a child.
        container.removeAllViews();
    }

    final void setVideoViewVisibility(int uid, boolean visible) {
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
        // Only the first child is checked, and it must exist. A uid that differs from its tag
        // leaves the view unchanged.
        SurfaceView videoView = (SurfaceView) container.getChildAt(0);
        Object tag = videoView.getTag();
        if (tag != null && ((Integer) tag) == uid) {
            videoView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    private void disableKeyguard() {
        // A short wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen on while the keyguard is
        // disabled, then it is released at once. keyguardLock is kept so releaseLocks can turn the
        // keyguard back on.
        final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "wakeLock");
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock("");
        keyguardLock.disableKeyguard();
        wakeLock.release();
    }

    private void setupScreenWake() {
        // On Lollipop and above, where the proximity wake lock level is supported, the platform
        // turns the screen off near the ear. Otherwise a sensor listener gets the window params to
        // handle this itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            String packageName = VideoChatViewActivity.class.getName();
            callWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "CALL_ACTIVITY#" + packageName);
            if (!callWakeLock.isHeld())
                callWakeLock.acquire();
        } else {
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            // The current window brightness is saved before the listener is created with the same
            // params.
            savedBrightness = params.screenBrightness;
            sensorListener = new VideoChatProximityListener(this, params);
            List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_PROXIMITY);
            // On devices without a proximity sensor, proximitySensor stays null.
            if (sensors.size() > 0) {
                proximitySensor = sensors.get(0);
            }
        }
    }

    /**
     * Package-visible and written only in setupScreenWake, before the proximity listener starts.
     */
    float savedBrightness;

    private void releaseLocks() {
        // Exceptions are swallowed so onDestroy always reaches the rest of its cleanup.
        try {
            if (keyguardLock != null) {
                keyguardLock.reenableKeyguard();
                keyguardLock = null;
            }
            if (callWakeLock != null && callWakeLock.isHeld())
                callWakeLock.release();
        } catch (Exception e) {
        }
    }

    private void startRingtone(int resId) {
        // The first call creates the player from the resource and sets the error listener; later
        // calls reuse it after a reset.
        if (ringtonePlayer == null) {
            ringtonePlayer = MediaPlayer.create(this, resId);
            ringtonePlayer.setOnErrorListener(new VideoChatMediaErrorListener(this));
        } else {
            ringtonePlayer.reset();
        }
        // Any exception from setLooping or prepare is ignored, so start is still reached.
        try {
            ringtonePlayer.setLooping(true);
            ringtonePlayer.prepare();
        } catch (Exception e) {
        }
        ringtonePlayer.start();
    }

    private void stopRingtone() {
        // Null-safe, so both the connected reply and onDestroy can call it; the next startRingtone
        // creates a new player.
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
            ringtonePlayer.reset();
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
    }

    /**
     * Reschedules itself every 1000 ms through mHandler using the callTimer field, until onDestroy
     * removes it. For example, after three runs duration is 3000 and getMSTime formats that for
     * the panel.
     */
    private class CallTimerTask implements Runnable {
        @Override
        public void run() {
            duration += 1000;
            if (mTvMsgTypeB != null) {
                mTvMsgTypeB.setText(DateTimeUtil.getMSTime(duration));
            }
            mHandler.postDelayed(callTimer, 1000);
        }
    }

    private void saveCallRecord(String msgType, String msg) {
        // Any call with elapsed time saves its duration text instead of the end reason; unanswered
        // calls keep the reason passed in.
        if (duration > 0) {
            msg = "通话时长 " + DateTimeUtil.getMSTime(duration);
        }
        String targetId = LockMsgApp.getAppComponent().getDataManager().getUserId();
        String userId = "";
        int type = -1;
        // If the local user was the caller the record gets type 2 and the callee as userId; if the
        // callee, type 1 and the caller. A user who is neither gets type -1 and an empty userId.
        // For example, local "A" calling "B" gives userId "B", type 2 and uniqueId "BA".
        if (targetId.equals(caller)) {
            userId = callee;
            type = 2;
        } else if (targetId.equals(callee)) {
            userId = caller;
            type = 1;
        }
        String remoteName = nick;
        RealmChatDao realmChatDao = LockMsgApp.getAppComponent().getChatDao();
        MessageBean entity = new MessageBean();
        entity.setContent(msg);
        entity.setMsgid(Utils.getMsgID());
        entity.setSendState(5);
        entity.setType(type);
        entity.setToip(callerIp);
        entity.setMsgTag("normal_msg");
        entity.setMsgType(msgType);
        entity.setUserid(userId);
        entity.setTargetid(targetId);
        entity.setNick(remoteName);
        entity.setUniqueId(userId + targetId);
        // curTime must be a decimal number string, because Long.valueOf parses it for the chat
        // list time.
        String curTime = DateTimeUtil.getCurTimeMillis();
        entity.setTime(curTime);
        realmChatDao.saveMessage(entity);
        ChatListBean chatList = new ChatListBean();
        if ("video_chat".equals(msgType)) {
            chatList.setContent(getString(R.string.video_chat));
        } else {
            chatList.setContent(getString(R.string.audio_chat));
        }
        chatList.setNick(remoteName);
        chatList.setTargetid(userId);
        chatList.setUniqueid(entity.getUniqueId());
        chatList.setToip(callerIp);
        chatList.setUserid(targetId);
        chatList.setTime(Long.valueOf(curTime));
        // The unread count for this conversation is incremented in AppCache and copied into the
        // chat list entry.
        int count = AppCache.getInstance().getCount(entity.getUniqueId());
        count++;
        AppCache.getInstance().setCount(entity.getUniqueId(), count);
        chatList.setCount(count);
        realmChatDao.saveChatList(chatList);
        // The saved message is posted on RxBus after both database writes.
        RxBus.getInstance().post(entity);
    }
}
