/*
 * Connects ChatDetailActivity's view fields to the views in an inflated layout and releases them
 * again. The constructor looks up each id in source and assigns the result to the matching field.
 * unbind sets those same fields back to null. The constructor needs the layout to be in place
 * already, and unbind may run only once per instance.
 */
package com.qz.lockmsg.ui.chat.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.SwitchButton;

public class ChatDetailActivity_ViewBinding implements Unbinder {
  private ChatDetailActivity target;

  public ChatDetailActivity_ViewBinding(ChatDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type. A layout that no longer matches these fields therefore fails at bind time
    // rather than later at first use.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCheckData = Utils.findRequiredViewAsType(source, R.id.tv_check_data, "field 'tvCheckData'", TextView.class);
    target.tvSetRemark = Utils.findRequiredViewAsType(source, R.id.tv_set_remark, "field 'tvSetRemark'", TextView.class);
    target.tvFindChatContent = Utils.findRequiredViewAsType(source, R.id.tv_find_chat_content, "field 'tvFindChatContent'", TextView.class);
    target.tvClearChatData = Utils.findRequiredViewAsType(source, R.id.tv_clear_chat_data, "field 'tvClearChatData'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", Button.class);
    target.ivAddMember = Utils.findRequiredViewAsType(source, R.id.iv_add_member, "field 'ivAddMember'", ImageView.class);
    target.sBtn = Utils.findRequiredViewAsType(source, R.id.sBtn, "field 'sBtn'", SwitchButton.class);
    target.rlRoofPlace = Utils.findRequiredViewAsType(source, R.id.rl_roof_place, "field 'rlRoofPlace'", RelativeLayout.class);
    target.sbNoDisturb = Utils.findRequiredViewAsType(source, R.id.sb_noDisturb, "field 'sbNoDisturb'", SwitchButton.class);
    target.rlNoDisturb = Utils.findRequiredViewAsType(source, R.id.rl_no_disturb, "field 'rlNoDisturb'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_no_disturb, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatDetailActivity target = this.target;
    // target is cleared before the fields. A second call then finds null and throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are all null, so any code touching them later gets a
    // NullPointerException.
    target.rlBack = null;
    target.ivHeadIcon = null;
    target.tvName = null;
    target.tvCheckData = null;
    target.tvSetRemark = null;
    target.tvFindChatContent = null;
    target.tvClearChatData = null;
    target.btnDel = null;
    target.ivAddMember = null;
    target.sBtn = null;
    target.rlRoofPlace = null;
    target.sbNoDisturb = null;
    target.rlNoDisturb = null;
    target.tv = null;
  }
}
