/*
 * Binds DiscoveryActivity's back button, its two grids and its ad banner from a root view. unbind
 * clears them again.
 */
package com.qz.lockmsg.ui.my.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.AutoRollPic;

public class DiscoveryActivity_ViewBinding implements Unbinder {
  private DiscoveryActivity target;

  /**
   * Each lookup fails with an exception if the id is missing or the view has another type, so the
   * layout must contain all four views.
   */
  public DiscoveryActivity_ViewBinding(DiscoveryActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rlvHot = Utils.findRequiredViewAsType(source, R.id.rlv_hot, "field 'rlvHot'", RecyclerView.class);
    target.rlvMore = Utils.findRequiredViewAsType(source, R.id.rlv_more, "field 'rlvMore'", RecyclerView.class);
    target.mAutoRollPic = Utils.findRequiredViewAsType(source, R.id.auto_roll_image, "field 'mAutoRollPic'", AutoRollPic.class);
  }

  @Override
  public void unbind() {
    DiscoveryActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlvHot = null;
    target.rlvMore = null;
    target.mAutoRollPic = null;
  }
}
