/*
 * Binds the recall-notice holder's three text views by id in the constructor and sets them back to
 * null in unbind. Lookups use the id alone, so their order here does not matter. A missing or
 * mistyped view throws at construction, and calling unbind twice throws.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class ChatReturnCenterViewHolder_ViewBinding implements Unbinder {
  private ChatReturnCenterViewHolder target;

  public ChatReturnCenterViewHolder_ViewBinding(ChatReturnCenterViewHolder target, View source) {
    this.target = target;

    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
    target.mTvReturnMsg = Utils.findRequiredViewAsType(source, R.id.tv_return_msg, "field 'mTvReturnMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatReturnCenterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEdit = null;
    target.chatItemDate = null;
    target.mTvReturnMsg = null;
  }
}
