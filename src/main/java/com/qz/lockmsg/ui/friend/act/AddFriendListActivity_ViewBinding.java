/*
 * Butter Knife binding for the request list screen. The constructor finds the back row and the
 * RecyclerView by id and assigns them to the target, throwing if either is missing or has the
 * wrong type. unbind clears both fields. A second unbind throws because target is already null.
 */
package com.qz.lockmsg.ui.friend.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class AddFriendListActivity_ViewBinding implements Unbinder {
  private AddFriendListActivity target;

  @UiThread
  public AddFriendListActivity_ViewBinding(AddFriendListActivity target, View source) {
    this.target = target;

    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mRecyclerView = null;
  }
}
