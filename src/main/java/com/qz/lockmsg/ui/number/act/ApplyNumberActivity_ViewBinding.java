/*
 * Fills ApplyNumberActivity's back bar and list fields from the inflated layout by id, and sets
 * them to null on unbind.
 */
package com.qz.lockmsg.ui.number.act;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class ApplyNumberActivity_ViewBinding implements Unbinder {
  private ApplyNumberActivity target;

  @UiThread
  public ApplyNumberActivity_ViewBinding(ApplyNumberActivity target, View source) {
    this.target = target;

    // These lookups fail if an id is missing or a view has a different type.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyNumberActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.recyclerView = null;
  }
}
