/*
 * Binds MessageRecallActivity's back button, contact list, letter popup, side bar and title from a
 * root view. unbind releases them again.
 */
package com.qz.lockmsg.ui.my.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SideBar;

public class MessageRecallActivity_ViewBinding implements Unbinder {
  private MessageRecallActivity target;

  /**
   * Each lookup throws if the id is absent or the view is of another type, so the layout must
   * provide all five views.
   */
  public MessageRecallActivity_ViewBinding(MessageRecallActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageRecallActivity target = this.target;
    // unbind works only once. Later calls throw IllegalStateException because target has already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.recyclerView = null;
    target.dialog = null;
    target.sideBar = null;
    target.tvTitle = null;
  }
}
