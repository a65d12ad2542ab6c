/*
 * Fills ChooseFunctionActivity's back bar, grid and search button fields from the inflated layout
 * by id, and sets them to null on unbind.
 */
package com.qz.lockmsg.ui.number.act;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class ChooseFunctionActivity_ViewBinding implements Unbinder {
  private ChooseFunctionActivity target;

  @UiThread
  public ChooseFunctionActivity_ViewBinding(ChooseFunctionActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view is not of the requested type.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseFunctionActivity target = this.target;
    // A second call throws, because the first call nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.recyclerView = null;
    target.btnSearch = null;
  }
}
