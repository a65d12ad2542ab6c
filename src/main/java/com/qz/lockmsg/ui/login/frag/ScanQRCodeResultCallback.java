/*
 * Decode callback for ScanQRCodeFragment: it reads key=value pairs from the query part of the
 * scanned text into a QRCodeBean and, when the text contains user, opens AddFriendActivithy with
 * that bean.
 */
package com.qz.lockmsg.ui.login.frag;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.qz.lockmsg.model.bean.QRCodeBean;
import com.qz.lockmsg.ui.friend.act.AddFriendActivithy;
import com.qz.lockmsg.util.LogUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

class ScanQRCodeResultCallback implements CodeUtils.AnalyzeCallback {
	final ScanQRCodeFragment fragment;

	ScanQRCodeResultCallback(ScanQRCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
		LogUtils.d(ScanQRCodeResultCallback.class.getSimpleName(), "扫描结果=" + result);
		// A null or empty result does nothing.
		if (!TextUtils.isEmpty(result)) {
			QRCodeBean qrCodeBean = new QRCodeBean();
			// Example: "x?type=user&nick=abc&userid=7" splits into two parts on '?'; the second
			// part splits on '&' into three pairs, setting nick abc and userid 7.
			String[] array1 = result.split("\\?");
			// codes without a query part carry no fields to read
			if (array1.length < 2) {
				return;
			}
			System.out.println("data=" + array1[1]);
			String[] values = array1[1].split("&");
			if (values.length > 1) {
				System.out.println("values=" + values[1]);
			}
			for (int i = 0; i < values.length; i++) {
				// A pair with no '=' or an empty value splits into fewer than two parts and is
				// skipped; in "a=b=c" only b is read.
				String[] split = values[i].split("=");
				if (split.length < 2) {
					continue;
				}
				System.out.println("split=" + split[1]);
				// type is matched but not stored; only nick, toip and userid reach the bean, and
				// unknown keys are ignored.
				if ("type".equals(split[0])) {
				} else if ("nick".equals(split[0])) {
					qrCodeBean.setNick(split[1]);
				} else if ("toip".equals(split[0])) {
					qrCodeBean.setToip(split[1]);
				} else if ("userid".equals(split[0])) {
					qrCodeBean.setUserid(split[1]);
				}
			}
			// This is a substring test on the whole scanned text, so a key such as userid also
			// satisfies it.
			if (result.contains("user")) {    // 扫的是人
				Intent intent = new Intent(fragment.getActivity(), AddFriendActivithy.class);
				intent.putExtra("result", qrCodeBean);
				intent.putExtra("msgtag", "friend_add");
				fragment.startActivity(intent);

			}
		}
	}

	@Override
	public void onAnalyzeFailed() {
		// Puts the library's failed result type and an empty result string into a new Intent.
		Intent resultIntent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
		bundle.putString(CodeUtils.RESULT_STRING, "");
		resultIntent.putExtras(bundle);
	}
}
