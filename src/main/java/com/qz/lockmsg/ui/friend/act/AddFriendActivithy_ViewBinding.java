/*
 * Butter Knife binding for the add-friend screen. The constructor looks up each of the six views
 * by id in source and assigns it to the matching field of the target. findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind nulls those fields and drops the
 * target.
 */
package com.qz.lockmsg.ui.friend.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class AddFriendActivithy_ViewBinding implements Unbinder {
  private AddFriendActivithy target;

  @UiThread
  public AddFriendActivithy_ViewBinding(AddFriendActivithy target, View source) {
    this.target = target;

    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_headicon, "field 'ivHeadIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.btnAddFriend = Utils.findRequiredViewAsType(source, R.id.btn_addfriend, "field 'btnAddFriend'", Button.class);
    target.tvAddRemark = Utils.findRequiredViewAsType(source, R.id.tv_addremark, "field 'tvAddRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendActivithy target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.ivHeadIcon = null;
    target.tvName = null;
    target.etRemark = null;
    target.btnAddFriend = null;
    target.tvAddRemark = null;
  }
}
