/*
 * Binds the back bar, confirm and cancel views of the PC sign-in screen to the activity's fields
 * and nulls them on unbind. A missing or wrongly typed view makes the constructor throw.
 */
package com.qz.lockmsg.ui.login.act;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class PCLoginActivity_ViewBinding implements Unbinder {
  private PCLoginActivity target;

  public PCLoginActivity_ViewBinding(PCLoginActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    PCLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so a repeat unbind fails the null check.
    this.target = null;

    target.rlBack = null;
    target.tvConfirm = null;
    target.tvCancel = null;
  }
}
