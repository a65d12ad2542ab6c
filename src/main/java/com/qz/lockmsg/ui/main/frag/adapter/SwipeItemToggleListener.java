/*
 * Passes a tap to MessageSwipeAdapter's listener as onTopToggle with the holder's current adapter
 * position and the boolean fixed at construction. The flag is not read again at click time, so it
 * reflects the state when this listener was built.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.view.View;

class SwipeItemToggleListener implements View.OnClickListener {
    final MessageSwipeAdapter mAdapter;
    final MessageSwipeAdapter.ChatViewHolder mViewHolder;
    final boolean isChecked;

    SwipeItemToggleListener(MessageSwipeAdapter recyclerAdapter, MessageSwipeAdapter.ChatViewHolder viewHolder, boolean isCheck) {
        mAdapter = recyclerAdapter;
        mViewHolder = viewHolder;
        isChecked = isCheck;
    }

    @Override
    public void onClick(View view) {
        if (mAdapter.listener != null)
            mAdapter.listener.onTopToggle(mViewHolder.getAdapterPosition(), isChecked);
    }
}
