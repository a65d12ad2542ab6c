/*
 * Passes a tap to MessageSwipeAdapter's listener as onDeleteClick with the holder's current
 * adapter position, which may be RecyclerView.NO_POSITION while updates are pending. Taps are
 * dropped when no listener is set.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.view.View;

class SwipeItemClickListener implements View.OnClickListener {
    final MessageSwipeAdapter mAdapter;
    final MessageSwipeAdapter.ChatViewHolder mViewHolder;

    SwipeItemClickListener(MessageSwipeAdapter recyclerAdapter, MessageSwipeAdapter.ChatViewHolder viewHolder) {
        mAdapter = recyclerAdapter;
        mViewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        if (mAdapter.listener != null)
            mAdapter.listener.onDeleteClick(mViewHolder.getAdapterPosition());
    }
}
