/*
 * Connects FriendDataActivity's view fields to its layout. The constructor looks up each of the
 * thirteen views by id inside source and stores it on the activity, cast to the field's type;
 * unbind reverses this by clearing the same fields.
 */
package com.qz.lockmsg.ui.friend.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class FriendDataActivity_ViewBinding implements Unbinder {
  private FriendDataActivity target;

  public FriendDataActivity_ViewBinding(FriendDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted field name appears in that error message.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSendMsg = Utils.findRequiredViewAsType(source, R.id.tv_sendMsg, "field 'tvSendMsg'", TextView.class);
    target.tvVideoChat = Utils.findRequiredViewAsType(source, R.id.tv_video_chat, "field 'tvVideoChat'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    target.rlNoteNick = Utils.findRequiredViewAsType(source, R.id.rl_note_nick, "field 'rlNoteNick'", RelativeLayout.class);
    target.tvNoteNick = Utils.findRequiredViewAsType(source, R.id.tv_note_nick, "field 'tvNoteNick'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendDataActivity target = this.target;
    // The target is cleared before the views, so a second unbind call throws IllegalStateException
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every view field is null, so no code may use these views once unbind has
    // run.
    target.rlBack = null;
    target.ivHeadIcon = null;
    target.tvName = null;
    target.ivSex = null;
    target.recyclerView = null;
    target.tvSendMsg = null;
    target.tvVideoChat = null;
    target.tvSex = null;
    target.tvPhoneNum = null;
    target.tvAddFriend = null;
    target.tvUserid = null;
    target.rlNoteNick = null;
    target.tvNoteNick = null;
  }
}
