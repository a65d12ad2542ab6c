/*
 * Binds ScenceActivity's rlBack and rlv fields to rl_back and rv_list, and nulls them in unbind(),
 * which is allowed once per binding.
 */
package com.qz.lockmsg.ui.setting.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class ScenceActivity_ViewBinding implements Unbinder {
  private ScenceActivity target;

  @UiThread
  public ScenceActivity_ViewBinding(ScenceActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // A missing or wrongly typed rv_list view throws here, naming field 'rlv', instead of
    // surfacing later as a null RecyclerView.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScenceActivity target = this.target;
    // target is nulled before the fields, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlv = null;
  }
}
