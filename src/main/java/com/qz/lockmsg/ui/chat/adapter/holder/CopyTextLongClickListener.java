package com.qz.lockmsg.ui.chat.adapter.holder;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Long press copies the message text, then opens the text popup menu.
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
        ((ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.holder.chatItemContentText.getText().toString());
        this.holder.showPopupMenu(view, "text", this.content, "");
        // Returning false leaves the long press unhandled, so a click listener on the view may
        // still fire on release.
        return false;
    }
}
