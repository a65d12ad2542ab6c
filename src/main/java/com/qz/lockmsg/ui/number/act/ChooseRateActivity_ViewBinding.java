/*
 * Finds ChooseRateActivity's three views by id, casts each to its field type and assigns it.
 * unbind nulls the fields again. The target is cleared on the first unbind, so a second call
 * throws IllegalStateException.
 */
package com.qz.lockmsg.ui.number.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class ChooseRateActivity_ViewBinding implements Unbinder {
  private ChooseRateActivity target;

  public ChooseRateActivity_ViewBinding(ChooseRateActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent or the view has another type, so the activity's layout
    // must contain rl_back, linearLayout and btn_search.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'recyclerView'", RecyclerView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.recyclerView = null;
    target.btnSearch = null;
  }
}
