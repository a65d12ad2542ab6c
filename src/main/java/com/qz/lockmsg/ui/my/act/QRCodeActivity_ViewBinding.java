/*
 * Assigns QRCodeActivity's seven view fields from views found by id under the given root, and
 * clears them in unbind. Each lookup is required, so a missing id or a view of another type throws
 * in the constructor.
 */
package com.qz.lockmsg.ui.my.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    target.mIvQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQRCode'", ImageView.class);
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // target is nulled right after this check, so calling unbind twice throws instead of clearing
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here, so the activity no longer holds its
    // views.
    target.mTvShare = null;
    target.mRlBack = null;
    target.mTvDownload = null;
    target.mIvQRCode = null;
    target.mIvHeadIcon = null;
    target.mTvName = null;
    target.mIvSex = null;
  }
}
