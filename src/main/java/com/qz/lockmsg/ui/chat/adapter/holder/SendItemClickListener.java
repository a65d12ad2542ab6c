/*
 * On a click, passes the holder's bound position and the link content captured at construction to
 * the listener's onLinkClick; nothing happens without a listener or when clickDisabled was set
 * true.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

class SendItemClickListener implements View.OnClickListener {
    final boolean clickDisabled;
    final String content;
    final ChatSendViewHolder holder;

    SendItemClickListener(ChatSendViewHolder chatSendViewHolder, boolean clickDisabled, String content) {
        this.holder = chatSendViewHolder;
        this.clickDisabled = clickDisabled;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.listener != null && !this.clickDisabled) {
            this.holder.listener.onLinkClick(this.holder.getBindPosition(), this.content);
        }
    }
}
