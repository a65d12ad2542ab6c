/*
 * Binds the pub-list holder's nested list, as a RecyclerView, and its date text by id, then
 * releases both in unbind. The constructor throws if either id is missing or holds another view
 * type. unbind throws if it is called after the bindings are already cleared.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class ChatPubViewHolder_ViewBinding implements Unbinder {
    private ChatPubViewHolder target;

    public ChatPubViewHolder_ViewBinding(ChatPubViewHolder target, View source) {
        this.target = target;

        target.chatPubList = Utils.findRequiredViewAsType(source, R.id.chat_pub_list, "field 'chatPubList'", RecyclerView.class);
        target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatPubViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatPubList = null;
        target.chatItemDate = null;
    }
}
