// Stand-in for lib_zxing's CaptureFragment (not served): the camera is a device, so pictures reach it through CameraManager and are decoded with zxing.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uuzuche.lib_zxing.camera.CameraManager;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() != null ? getArguments().getInt(CodeUtils.LAYOUT_ID) : 0;
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        CameraManager.get().openDriver(this);
    }

    @Override
    public void onPause() {
        CameraManager.get().closeDriver(this);
        super.onPause();
    }

    /** One camera frame: a found code goes to the callback; a frame without one is passed over, as a scanner does. */
    public boolean onFrame(Bitmap frame) {
        String text = CodeUtils.decode(frame);
        if (text != null && analyzeCallback != null) {
            analyzeCallback.onAnalyzeSuccess(frame, text);
        }
        return text != null;
    }
}
