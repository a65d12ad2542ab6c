/*
 * Binds MyFragment's header, balance, phone and list view fields to views found by id in the given
 * root view, and clears them again on unbind. Build one binding per inflated layout. Unbind may
 * run only once; after it, the binding no longer holds the fragment, and the fragment's view
 * fields are null.
 */
package com.qz.lockmsg.ui.main.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view is of another class; the quoted
    // field name is used in that error message.
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'mTvUserid'", TextView.class);
    target.tvSmallNum = Utils.findRequiredViewAsType(source, R.id.tv_small_num, "field 'tvSmallNum'", TextView.class);
    // mLlBalance and mTvBalance are separate bindings, so removing one from the layout breaks this
    // constructor even if the other remains.
    target.mLlBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'mLlBalance'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind fails fast here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before its fields are cleared, so this binding keeps
    // nothing alive afterwards.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field bound above but missed here
    // would keep its view referenced.
    target.mRlItem = null;
    target.mTvName = null;
    target.mIvHeadIcon = null;
    target.llPhone = null;
    target.mTvBalance = null;
    target.mRecyclerView = null;
    target.mTvUserid = null;
    target.tvSmallNum = null;
    target.mLlBalance = null;
  }
}
