/*
 * Binds SmsFragment's three views by resource id with ButterKnife, and clears them again on
 * unbind.
 */
package com.qz.lockmsg.ui.sms.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class SmsFragment_ViewBinding implements Unbinder {
  private SmsFragment target;

  public SmsFragment_ViewBinding(SmsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type, and the field name goes into
    // the error message.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SmsFragment target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlEdit = null;
    target.mRecyclerView = null;
  }
}
