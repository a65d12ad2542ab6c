/*
 * On long press of a sent picture, opens the holder's popup menu with type "pic", the picture
 * content and an empty extra text.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

class PicLongClickListener implements View.OnLongClickListener {
    final ChatSendViewHolder holder;
    final String content;

    PicLongClickListener(ChatSendViewHolder chatSendViewHolder, String content) {
        this.holder = chatSendViewHolder;
        this.content = content;
    }

    @Override
    public boolean onLongClick(View view) {
        this.holder.showPopupMenu(view, "pic", this.content, "");
        return false;
    }
}
