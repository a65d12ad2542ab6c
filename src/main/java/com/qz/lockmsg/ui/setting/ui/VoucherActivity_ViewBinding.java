/*
 * ButterKnife binding for VoucherActivity. The constructor finds each annotated view in source by
 * id and assigns it to the activity's field, and unbind clears those fields again.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class VoucherActivity_ViewBinding implements Unbinder {
  private VoucherActivity target;

  public VoucherActivity_ViewBinding(VoucherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout or
    // the view has another type. The string names the field in that message.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.mRcvMoney = Utils.findRequiredViewAsType(source, R.id.rcv_money, "field 'mRcvMoney'", RecyclerView.class);
    target.mRcvPayType = Utils.findRequiredViewAsType(source, R.id.rcv_pay_type, "field 'mRcvPayType'", RecyclerView.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.etMoney = null;
    target.mRcvMoney = null;
    target.mRcvPayType = null;
    target.mBtnPay = null;
    target.tvUnit = null;
  }
}
