/*
 * Binds UseActivity's back layout and its two month TextViews to rl_back, tv_month and
 * tv_last_month, and nulls them in unbind(). These fields must be bound before initEventAndData
 * adds click listeners.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class UseActivity_ViewBinding implements Unbinder {
  private UseActivity target;

  @UiThread
  public UseActivity_ViewBinding(UseActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Throws, naming the field, if tv_month is absent from source or is not a TextView;
    // tv_last_month is checked the same way on the next line.
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_last_month, "field 'mTvLastMonth'", TextView.class);
  }

  @Override
  public void unbind() {
    UseActivity target = this.target;
    // Clearing target first makes a repeated unbind() throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.mTvMonth = null;
    target.mTvLastMonth = null;
  }
}
