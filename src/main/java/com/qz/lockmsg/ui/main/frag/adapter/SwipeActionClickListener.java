/*
 * Passes a tap to MessageSwipeAdapter's listener as onItemClick with the holder's position, read
 * at click time through getAdapterPosition. That call can return RecyclerView.NO_POSITION (-1)
 * while updates are pending.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.view.View;

class SwipeActionClickListener implements View.OnClickListener {

    final MessageSwipeAdapter mAdapter;
    final MessageSwipeAdapter.ChatViewHolder mViewHolder;

    SwipeActionClickListener(MessageSwipeAdapter recyclerAdapter, MessageSwipeAdapter.ChatViewHolder viewHolder) {
        mAdapter = recyclerAdapter;
        mViewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        if (mAdapter.listener != null)
            mAdapter.listener.onItemClick(mViewHolder.getAdapterPosition());
    }

}
