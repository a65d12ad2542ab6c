// Stand-in for the camera view library's JCameraView (not served): the camera is a device; capture/record hand a picture or a video file to the listeners.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private JCameraListener cameraListener;
    private ErrorListener errorListener;
    private ClickListener leftClickListener;
    private int features = BUTTON_STATE_BOTH;
    private boolean previewing;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        Button shutter = new Button(context);
        shutter.setText("拍照");
        // The preview shows no image here, so the shutter takes the blank frame it shows.
        shutter.setOnClickListener(v -> capture(Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888)));
        addView(shutter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    // A recording arrives as a finished file (record), so no folder is needed for it.
    public void setSaveVideoPath(String path) {
    }

    public void setFeatures(int state) {
        features = state;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }

    /** The camera took this picture. */
    public void capture(Bitmap picture) {
        if (!previewing || features == BUTTON_STATE_ONLY_RECORDER) {
            if (errorListener != null) {
                errorListener.onError();
            }
        } else if (cameraListener != null) {
            cameraListener.captureSuccess(picture);
        }
    }

    /** The camera recorded this video file. */
    public void record(String videoPath, Bitmap firstFrame, long duration) {
        if (!previewing || features == BUTTON_STATE_ONLY_CAPTURE) {
            if (errorListener != null) {
                errorListener.onError();
            }
        } else if (cameraListener != null) {
            cameraListener.recordSuccess(videoPath, firstFrame, duration);
        }
    }
}
