/*
 * Butter Knife binding for ScanQRCodeFragment: the constructor finds four views by id in the
 * fragment's root view and assigns them to its fields, and unbind nulls them again.
 */
package com.qz.lockmsg.ui.login.frag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class ScanQRCodeFragment_ViewBinding implements Unbinder {
  private ScanQRCodeFragment target;

  public ScanQRCodeFragment_ViewBinding(ScanQRCodeFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type throws, naming the quoted field in the message.
    target.mTvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'mTvAlbum'", TextView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mTvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'mTvLight'", TextView.class);
    target.mTvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'mTvQrCode'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanQRCodeFragment target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAlbum = null;
    target.mRlBack = null;
    target.mTvLight = null;
    target.mTvQrCode = null;
  }
}
