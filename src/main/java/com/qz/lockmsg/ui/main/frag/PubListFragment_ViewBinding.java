/*
 * Assigns PubListFragment's seven annotated view fields from the inflated layout and clears them
 * on unbind. The binding must be created after the layout exists, and the fragment must not use
 * these fields once unbind has run.
 */
package com.qz.lockmsg.ui.main.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SideBar;

public class PubListFragment_ViewBinding implements Unbinder {
  private PubListFragment target;

  public PubListFragment_ViewBinding(PubListFragment target, View source) {
    this.target = target;

    // Each lookup throws immediately if the id is missing or the view's class differs from the
    // field's, naming the field in the message.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.mTvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'mTvConcern'", TextView.class);
    target.mTvUnconcern = Utils.findRequiredViewAsType(source, R.id.tv_unconcern, "field 'mTvUnconcern'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    // The side bar is found under the id sidrbar, the same id the fragment's BindView annotation
    // names, so both must change together.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    PubListFragment target = this.target;
    // Calling unbind twice throws here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled so the fragment keeps no views from a destroyed layout.
    target.rlBack = null;
    target.llSearch = null;
    target.mTvConcern = null;
    target.mTvUnconcern = null;
    target.recyclerView = null;
    target.dialog = null;
    target.sideBar = null;
  }
}
