/*
 * Binds the center-notice holder's message and date text views by id in the constructor and clears
 * them in unbind. A missing or mistyped view throws at construction, and a second unbind throws
 * because the target is already null.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class ChatCenterViewHolder_ViewBinding implements Unbinder {
  private ChatCenterViewHolder target;

  public ChatCenterViewHolder_ViewBinding(ChatCenterViewHolder target, View source) {
    this.target = target;

    target.mTvCenterMsg = Utils.findRequiredViewAsType(source, R.id.tv_center_msg, "field 'mTvCenterMsg'", TextView.class);
    target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatCenterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCenterMsg = null;
    target.chatItemDate = null;
  }
}
