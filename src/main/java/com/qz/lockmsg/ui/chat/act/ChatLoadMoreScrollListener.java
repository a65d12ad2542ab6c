/*
 * After the default handling of each scroll state change, asks ChatActivity to save its scroll
 * position; the offsets from onScrolled are not used.
 */
package com.qz.lockmsg.ui.chat.act;

import android.support.v7.widget.RecyclerView;

class ChatLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final ChatActivity activity;

    ChatLoadMoreScrollListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        activity.saveScrollPosition();
    }

}
