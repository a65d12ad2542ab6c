/*
 * Binds VoucherCenterFragment's four view fields by id with butterknife's findRequiredViewAsType,
 * which fails if a view is missing or has another type, and nulls them again in unbind.
 */
package com.qz.lockmsg.ui.setting.frag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class VoucherCenterFragment_ViewBinding implements Unbinder {
  private VoucherCenterFragment target;

  public VoucherCenterFragment_ViewBinding(VoucherCenterFragment target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvRechargeDetails = Utils.findRequiredViewAsType(source, R.id.tv_recharge_details, "field 'tvRechargeDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherCenterFragment target = this.target;
    // unbind works only once: the target reference is cleared first, so a second call throws
    // instead of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's hold on the old views.
    target.rlBack = null;
    target.tvVoucher = null;
    target.tvCash = null;
    target.tvRechargeDetails = null;
  }
}
