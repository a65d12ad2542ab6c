/*
 * A service that shows a small overlay while a call is minimised. onCreate picks the audio or
 * video layout from AppCache's chat type, adds the view to the WindowManager, and sets the time
 * text. If AppCache marks the call connected, the display continues from AppCache's stored time
 * and the timer adds one second per tick on the main thread. Otherwise a fixed waiting label is
 * shown. Tapping the overlay brings the matching call activity to the front. onDestroy stops the
 * timer and removes the view.
 */
package com.qz.lockmsg.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.ui.chat.act.AudioChatActivity;
import com.qz.lockmsg.ui.chat.act.VideoChatViewActivity;
import com.qz.lockmsg.util.DateTimeUtil;

/**
 * 通话最小化后的悬浮窗：显示通话时长（从 AppCache 接续），点击回到通话界面
 */
public class FloatVideoWindowService extends Service {

    private WindowManager windowManager;
    private View floatView;
    private TextView tvTime;
    /**
     * Created while the service is constructed on the main thread, so the timer's ticks run there
     * and may touch tvTime.
     */
    private final Handler handler = new Handler();
    /**
     * Elapsed time in milliseconds; each tick adds 1000.
     */
    private long second;

    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            // For example, starting from 65000 the first tick shows 66000 through getMSTime.
            second += 1000;
            tvTime.setText(DateTimeUtil.getMSTime(second));
            // Reposts itself each second; only removeCallbacks in onDestroy ends the chain.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AudioChatActivity sets the chat type "call", VideoChatViewActivity "chat".
        final boolean audio = "call".equals(AppCache.getInstance().getChatType());
        // Inflated with no parent because the view goes straight into the WindowManager, not into
        // a layout.
        floatView = LayoutInflater.from(this).inflate(audio ? R.layout.alert_float_call_layout : R.layout.alert_float_video_layout, null);
        tvTime = (TextView) floatView.findViewById(R.id.tv_float_time);
        floatView.setOnClickListener(v -> {
            Intent intent = new Intent(this, audio ? AudioChatActivity.class : VideoChatViewActivity.class);
            // A service context needs NEW_TASK to start an activity. REORDER_TO_FRONT raises an
            // existing instance instead of creating another.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(floatView, params);

        second = AppCache.getInstance().getSecond();
        // Only a connected call counts up; otherwise the timer is never posted and the label stays
        // fixed.
        if (AppCache.getInstance().isCallConnect()) {
            tvTime.setText(DateTimeUtil.getMSTime(second));
            handler.postDelayed(timer, 1000);
        } else {
            tvTime.setText("等待接听");
        }
    }

    @Override
    public void onDestroy() {
        // Stops the ticks before the view is removed, so no tick updates a detached view.
        handler.removeCallbacks(timer);
        windowManager.removeView(floatView);
        super.onDestroy();
    }
}
