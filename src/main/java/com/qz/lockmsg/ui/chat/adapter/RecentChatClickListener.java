/*
 * Hands a tapped recent chat to the adapter's clickListener with the view, its position and the
 * chat at that position in chats, read at click time; ignored without a listener.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.view.View;


class RecentChatClickListener implements View.OnClickListener {
    final RecentChatAdapter adapter;
    final int position;

    RecentChatClickListener(RecentChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onChatClick(view, this.position, this.adapter.chats.get(this.position));
        }
    }
}
