/*
 * Fills MessageRecallFragment's five bound view fields (back bar, list, letter dialog text, side
 * bar, title) from the inflated layout by id, and sets each back to null on unbind.
 */
package com.qz.lockmsg.ui.my.frag;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SideBar;

public class MessageRecallFragment_ViewBinding implements Unbinder {
  private MessageRecallFragment target;

  @UiThread
  public MessageRecallFragment_ViewBinding(MessageRecallFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the stated type. The string
    // names the field in that failure message.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageRecallFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.recyclerView = null;
    target.dialog = null;
    target.sideBar = null;
    target.tvTitle = null;
  }
}
