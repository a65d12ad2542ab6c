/*
 * On a click, reports a call click for the holder's bound position to its listener, unless no
 * listener is set or the clickDisabled flag fixed at construction is true.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

class SendButtonClickListener implements View.OnClickListener {
    final ChatSendViewHolder holder;
    final boolean clickDisabled;

    SendButtonClickListener(ChatSendViewHolder chatSendViewHolder, boolean clickDisabled) {
        this.holder = chatSendViewHolder;
        this.clickDisabled = clickDisabled;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.listener != null && !this.clickDisabled) {
            this.holder.listener.onCallClick(this.holder.getBindPosition());
        }
    }
}
