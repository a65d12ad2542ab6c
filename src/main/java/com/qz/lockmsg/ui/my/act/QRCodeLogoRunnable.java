/*
 * Runs on the UI thread after QRCodeBitmapLoadRunnable has fetched a logo. If the fetch gave null,
 * it uses a bundled image instead; it then builds a QR code of the outer content with that logo at
 * size 300 and shows it in the activity's mIvQRCode.
 */
package com.qz.lockmsg.ui.my.act;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qz.lockmsg.R;
import com.uuzuche.lib_zxing.activity.QrCodeUtil;

class QRCodeLogoRunnable implements Runnable {
  final Bitmap[] bitmaps;
  final QRCodeBitmapLoadRunnable outer;


  QRCodeLogoRunnable(final QRCodeBitmapLoadRunnable outer, final Bitmap[] bitmaps) {
    this.outer = outer;
    this.bitmaps = bitmaps;
  }

  @Override
  public void run() {
    if(bitmaps[0]==null){
      Resources res = outer.activity.getResources();
      bitmaps[0] = BitmapFactory.decodeResource(res, R.mipmap.ele_01);
    }
    outer.activity.qrBitmap = QrCodeUtil.createQRCodeWithLogo(outer.content, 300, bitmaps[0]);
    // If no bitmap was produced, the image view keeps its current content.
    if (outer.activity.qrBitmap != null) {
      outer.activity.mIvQRCode.setImageBitmap(outer.activity.qrBitmap);
    }
  }
}
