/*
 * Binds seven views of the find-account-by-email screen from a layout root into the activity's
 * fields, and clears them again. The constructor looks up each view by id. unbind nulls every
 * field and drops the activity, so the binding holds the activity only between construction and
 * unbind.
 */
package com.qz.lockmsg.ui.login.act;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SecurityCodeView;

public class FindCountByEmailActivity_ViewBinding implements Unbinder {
  private FindCountByEmailActivity target;

  /**
   * Each lookup throws if the id is absent under source or the view is not of the given class; the
   * quoted text names the field in that error.
   */
  public FindCountByEmailActivity_ViewBinding(FindCountByEmailActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etHost = Utils.findRequiredViewAsType(source, R.id.et_host, "field 'etHost'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", SecurityCodeView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvSendEmail = Utils.findRequiredViewAsType(source, R.id.tv_send_email, "field 'tvSendEmail'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FindCountByEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails the null check above and throws.
    this.target = null;

    target.rlBack = null;
    target.etEmail = null;
    target.etHost = null;
    target.code = null;
    target.tvTip = null;
    target.tvSendEmail = null;
    target.tvSubmit = null;
  }
}
