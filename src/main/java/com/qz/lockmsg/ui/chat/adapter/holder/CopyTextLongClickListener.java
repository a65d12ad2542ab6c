package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

/**
 * Long press opens the text popup menu; the text is copied only when its copy entry is chosen.
 */
class CopyTextLongClickListener implements View.OnLongClickListener {
    final ChatSendViewHolder holder;
    final String content;

    CopyTextLongClickListener(ChatSendViewHolder chatSendViewHolder, String content) {
        this.holder = chatSendViewHolder;
        this.content = content;
    }

    @Override
    public boolean onLongClick(View view) {
        this.holder.showPopupMenu(view, "text", this.content, "");
        // Returning true consumes the long press, so a click listener on the view does not also
        // fire on release.
        return true;
    }
}
