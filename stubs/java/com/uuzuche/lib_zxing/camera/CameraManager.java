// Stand-in for lib_zxing's CameraManager (not served): holds the device camera while a scanner shows; deliverFrame hands it a picture.
package com.uuzuche.lib_zxing.camera;

import android.hardware.Camera;

import com.uuzuche.lib_zxing.activity.CaptureFragment;

public final class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();
    private Camera camera;
    private CaptureFragment scanner;

    public static CameraManager get() {
        return INSTANCE;
    }

    public synchronized Camera getCamera() {
        return camera;
    }

    public synchronized void openDriver(CaptureFragment fragment) {
        scanner = fragment;
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
        }
    }

    public synchronized void closeDriver(CaptureFragment fragment) {
        if (scanner == fragment) {
            scanner = null;
            if (camera != null) {
                camera.release();
                camera = null;
            }
        }
    }

    /** A picture seen by the camera; false when no scanner is showing or it holds no code. */
    public boolean deliverFrame(android.graphics.Bitmap frame) {
        CaptureFragment target;
        synchronized (this) {
            target = scanner;
        }
        return target != null && target.onFrame(frame);
    }
}
