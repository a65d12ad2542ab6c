/*
 * Fragment that runs QR scanning through the zxing library's CaptureFragment and toggles the
 * camera torch. initEventAndData wires the click handlers, hides the back bar and calls startScan,
 * which puts a new CaptureFragment into fl_zxing_container with ScanQRCodeResultCallback as its
 * decode callback. Torch state is kept in flashOn along with the camera and parameters cached by
 * turnOnFlash, and onDestroyView releases that camera if one was taken.
 */
package com.qz.lockmsg.ui.login.frag;

import android.content.Intent;
import android.hardware.Camera;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.SimpleFragment;
import com.qz.lockmsg.ui.my.act.QRCodeActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;

public class ScanQRCodeFragment extends SimpleFragment implements View.OnClickListener {
	@BindView(R.id.tv_album)
	TextView mTvAlbum;
	@BindView(R.id.rl_back)
	RelativeLayout mRlBack;
	@BindView(R.id.tv_light)
	TextView mTvLight;
	@BindView(R.id.tv_qr_code)
	TextView mTvQrCode;
	private boolean flashOn;
	private CaptureFragment captureFragment;
	private Camera.Parameters cameraParameters;
	private Camera camera;
	CodeUtils.AnalyzeCallback analyzeCallback = new ScanQRCodeResultCallback(this);

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_login_saoma;
	}

	/**
	 * Depends on camera and cameraParameters cached by turnOnFlash; onClick calls this only while
	 * flashOn is true, which only turnOnFlash sets.
	 */
	private void turnOffFlash() {
		cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(cameraParameters);
		flashOn = false;
	}

	private void turnOnFlash() {
		// Takes the camera from the library's CameraManager singleton and keeps it for
		// turnOffFlash and onDestroyView.
		camera = CameraManager.get().getCamera();
		cameraParameters = camera.getParameters();
		cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		camera.setParameters(cameraParameters);
		camera.startPreview();
		flashOn = true;
	}

	/**
	 * 开始扫码
	 */
	public void startScan() {
		Log.d("scanQRCode", "scanQRCode");
		captureFragment = new CaptureFragment();
		CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_zxing);
		captureFragment.setAnalyzeCallback(analyzeCallback);
		// Each call builds a fresh CaptureFragment and replaces whatever is in fl_zxing_container
		// through the host activity's fragment manager.
		getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
	}

	@Override
	protected void initEventAndData() {
		mTvAlbum.setOnClickListener(this);
		mTvLight.setOnClickListener(this);
		mTvQrCode.setOnClickListener(this);
		mRlBack.setVisibility(View.GONE);
		startScan();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_light:
				// flashOn decides the direction: false to true turns the torch on, true to false
				// turns it off.
				if (flashOn) {
					turnOffFlash();
				} else {
					turnOnFlash();
				}
				break;
			case R.id.tv_qr_code:
				// 生成自己的二维码
				startActivity(new Intent(getActivity(), QRCodeActivity.class));
				break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// camera is assigned only once the torch has been turned on, so if it was never toggled
		// there is nothing to release.
		if (camera != null) {
			camera.release();
		}
	}
}
