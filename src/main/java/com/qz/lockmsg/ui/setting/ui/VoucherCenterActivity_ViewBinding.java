/*
 * ButterKnife binding for VoucherCenterActivity. The constructor looks up its six views by id and
 * stores them in the activity's fields, and unbind sets the same six fields to null.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class VoucherCenterActivity_ViewBinding implements Unbinder {
  private VoucherCenterActivity target;

  public VoucherCenterActivity_ViewBinding(VoucherCenterActivity target, View source) {
    this.target = target;

    // A view absent from the layout, or one of a different type, makes findRequiredViewAsType
    // throw IllegalStateException naming the field.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvRechargeDetails = Utils.findRequiredViewAsType(source, R.id.tv_recharge_details, "field 'tvRechargeDetails'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherCenterActivity target = this.target;
    // target is cleared first, so unbind can succeed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvVoucher = null;
    target.tvCash = null;
    target.tvRechargeDetails = null;
    target.tvBalance = null;
    target.tvUnit = null;
  }
}
