/*
 * Hosts a JCameraView set up to allow both photos and videos. Videos are saved under a "JCamera"
 * folder on external storage. Errors, results and the left button go to listener objects that are
 * given this activity. onResume and onPause are forwarded to the view so the camera follows the
 * activity lifecycle.
 */
package com.qz.lockmsg.ui.chat.act;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;

import com.cjt2325.cameralibrary.JCameraView;
import com.qz.lockmsg.R;

import java.io.File;

/**
 * Takes a picture or records a video; the camera listeners send the result back to the caller.
 */
public class CameraActivity extends AppCompatActivity {

    private JCameraView jCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        // Builds the path from the external storage root plus the folder name, with the platform
        // separator.
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");
        jCameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        jCameraView.setErrorLisenter(new CameraErrorListener(this));
        jCameraView.setJCameraLisenter(new CameraResultListener(this));
        jCameraView.setLeftClickListener(new CameraClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is resumed after the activity's own onResume and paused after its onPause.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }
}
