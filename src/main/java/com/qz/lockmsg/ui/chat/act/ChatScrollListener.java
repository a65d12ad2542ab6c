/*
 * Drives ChatActivity's list behaviour from scroll states, working on the chat adapter's handler
 * and the input detector.
 */
package com.qz.lockmsg.ui.chat.act;

import android.support.v7.widget.RecyclerView;

class ChatScrollListener extends RecyclerView.OnScrollListener {
    final ChatActivity activity;

    ChatScrollListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // When scrolling stops, pending handler work is dropped and the whole list is
                // rebound.
                activity.chatAdapter.handler.removeCallbacksAndMessages(null);
                activity.chatAdapter.notifyDataSetChanged();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                // When the user starts dragging, pending handler work is also dropped, and both
                // the emotion panel and the soft keyboard are hidden.
                activity.chatAdapter.handler.removeCallbacksAndMessages(null);
                activity.inputDetector.hideEmotionLayout(false);
                activity.inputDetector.hideSoftInput();
                break;
            // Settling does nothing; the refresh waits for the idle state.
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
