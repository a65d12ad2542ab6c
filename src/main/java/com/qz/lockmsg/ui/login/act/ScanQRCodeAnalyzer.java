/*
 * Scan callback for ScanQRCodeActivity: a decoded string is handed to the activity's
 * handleScanResult, and a failed decode only shows a toast.
 */
package com.qz.lockmsg.ui.login.act;

import android.graphics.Bitmap;

import com.qz.lockmsg.util.ToastUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

class ScanQRCodeAnalyzer implements CodeUtils.AnalyzeCallback {
	final ScanQRCodeActivity activity;

	ScanQRCodeAnalyzer(ScanQRCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
		activity.handleScanResult(result);
	}

	@Override
	public void onAnalyzeFailed() {
		ToastUtil.show("解析二维码失败");
	}
}
