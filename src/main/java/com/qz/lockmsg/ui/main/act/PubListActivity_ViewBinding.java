/*
 * Connects PubListActivity's seven view fields to the views in its layout and clears them again.
 * The constructor looks up each id under source with findRequiredViewAsType, which requires the
 * view to exist with the expected type. unbind nulls the same fields and can succeed only once.
 */
package com.qz.lockmsg.ui.main.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SideBar;

public class PubListActivity_ViewBinding implements Unbinder {
  private PubListActivity target;

  public PubListActivity_ViewBinding(PubListActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when a required view is missing or has the
    // wrong type.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.mTvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'mTvConcern'", TextView.class);
    target.mTvUnconcern = Utils.findRequiredViewAsType(source, R.id.tv_unconcern, "field 'mTvUnconcern'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    PubListActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    target.rlBack = null;
    target.llSearch = null;
    target.mTvConcern = null;
    target.mTvUnconcern = null;
    target.recyclerView = null;
    target.dialog = null;
    target.sideBar = null;
  }
}
