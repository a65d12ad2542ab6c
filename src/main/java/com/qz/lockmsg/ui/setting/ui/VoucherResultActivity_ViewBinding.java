/*
 * ButterKnife binding for VoucherResultActivity. The constructor fills its four view fields from
 * source by id, and unbind sets them back to null.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class VoucherResultActivity_ViewBinding implements Unbinder {
  private VoucherResultActivity target;

  public VoucherResultActivity_ViewBinding(VoucherResultActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvVoucherMsg = Utils.findRequiredViewAsType(source, R.id.tv_voucher_msg, "field 'tvVoucherMsg'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherResultActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than touch an activity that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvVoucherMsg = null;
    target.tvBalance = null;
    target.tvConfirm = null;
  }
}
