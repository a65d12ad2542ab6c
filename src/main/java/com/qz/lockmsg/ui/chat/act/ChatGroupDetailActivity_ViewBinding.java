/*
 * Connects ChatGroupDetailActivity's view fields, including the member RecyclerView, to the views
 * in an inflated layout and releases them again. The constructor assigns each field from source by
 * id. unbind sets every one of those fields back to null. The constructor needs the layout to
 * exist already, and unbind may be called only once.
 */
package com.qz.lockmsg.ui.chat.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SwitchButton;

public class ChatGroupDetailActivity_ViewBinding implements Unbinder {
  private ChatGroupDetailActivity target;

  public ChatGroupDetailActivity_ViewBinding(ChatGroupDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view is of
    // another type.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.rlvMember = Utils.findRequiredViewAsType(source, R.id.rlv_member, "field 'rlvMember'", RecyclerView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvSetRemark = Utils.findRequiredViewAsType(source, R.id.tv_set_remark, "field 'tvSetRemark'", TextView.class);
    target.tvFindChatContent = Utils.findRequiredViewAsType(source, R.id.tv_find_chat_content, "field 'tvFindChatContent'", TextView.class);
    target.tvClearChatData = Utils.findRequiredViewAsType(source, R.id.tv_clear_chat_data, "field 'tvClearChatData'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", Button.class);
    target.tvAllMembers = Utils.findRequiredViewAsType(source, R.id.tv_all_members, "field 'tvAllMembers'", TextView.class);
    target.rlGroupName = Utils.findRequiredViewAsType(source, R.id.rl_group_name, "field 'rlGroupName'", RelativeLayout.class);
    target.sBtn = Utils.findRequiredViewAsType(source, R.id.sBtn, "field 'sBtn'", SwitchButton.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_no_disturb, "field 'tv'", TextView.class);
    target.sbNoDisturb = Utils.findRequiredViewAsType(source, R.id.sb_noDisturb, "field 'sbNoDisturb'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    ChatGroupDetailActivity target = this.target;
    // target is cleared before the fields are nulled, so a repeated call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The grid and switches are dropped here, so any reply reaching the activity after unbinding
    // finds these fields null.
    target.rlBack = null;
    target.rlvMember = null;
    target.tvGroupName = null;
    target.tvSetRemark = null;
    target.tvFindChatContent = null;
    target.tvClearChatData = null;
    target.btnDel = null;
    target.tvAllMembers = null;
    target.rlGroupName = null;
    target.sBtn = null;
    target.tv = null;
    target.sbNoDisturb = null;
  }
}
