/*
 * Binds PhoneSettingActivity's back layout and RecyclerView fields to rl_back and rv_list, and
 * nulls them again in unbind(), which may be called only once per binding.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class PhoneSettingActivity_ViewBinding implements Unbinder {
  private PhoneSettingActivity target;

  @UiThread
  public PhoneSettingActivity_ViewBinding(PhoneSettingActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is absent from source or has a different view type,
    // so a broken layout fails before initEventAndData uses rlv.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhoneSettingActivity target = this.target;
    // Clearing target first turns a repeated unbind() into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlv = null;
  }
}
