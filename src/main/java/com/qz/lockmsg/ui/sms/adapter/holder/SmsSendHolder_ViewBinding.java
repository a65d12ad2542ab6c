/*
 * ButterKnife binding for SmsSendHolder. The constructor finds the message and date views in the
 * source view and fails if either is missing or has another type. unbind clears both fields and
 * drops the target.
 */
package com.qz.lockmsg.ui.sms.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class SmsSendHolder_ViewBinding implements Unbinder {
  private SmsSendHolder target;

  public SmsSendHolder_ViewBinding(SmsSendHolder target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsSendHolder target = this.target;
    // The first unbind nulls the target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.tvDate = null;
  }
}
