/*
 * Looks up six views of a PackagesListActivity by resource id and stores them in its fields, then
 * clears those fields on unbind. Every lookup is required, so a missing id or a view of another
 * type makes the constructor throw.
 */
package com.qz.lockmsg.ui.my.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class PackagesListActivity_ViewBinding implements Unbinder {
  private PackagesListActivity target;

  /**
   * source is the root view searched for each id, and target receives the found views.
   */
  public PackagesListActivity_ViewBinding(PackagesListActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
    target.tvMyPackage = Utils.findRequiredViewAsType(source, R.id.tv_my_package, "field 'tvMyPackage'", TextView.class);
    target.rlvMyPackage = Utils.findRequiredViewAsType(source, R.id.rlv_my_package, "field 'rlvMyPackage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PackagesListActivity target = this.target;
    // Because target is nulled just below, a second unbind call lands here and throws, so each
    // binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.recyclerView = null;
    target.tvTip = null;
    target.tvPackage = null;
    target.tvMyPackage = null;
    target.rlvMyPackage = null;
  }
}
