/*
 * On long press of a voice message, opens the holder's popup menu with type "amr", the content and
 * the message's voice text as the extra argument.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

import com.qz.lockmsg.model.bean.MessageBean;

class VoiceLongClickListener implements View.OnLongClickListener {
    final ChatSendViewHolder holder;
    final String content;
    final MessageBean message;

    VoiceLongClickListener(ChatSendViewHolder chatSendViewHolder, String content, MessageBean message) {
        this.holder = chatSendViewHolder;
        this.content = content;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        // message must be non-null, since getVoiceText is called on every long press.
        this.holder.showPopupMenu(view, "amr", this.content, this.message.getVoiceText());
        return false;
    }
}
