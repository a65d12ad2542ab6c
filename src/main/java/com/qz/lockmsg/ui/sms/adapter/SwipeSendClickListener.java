/*
 * Click listener for the row layout. It reads the holder's adapter position at click time and
 * passes it to the adapter's onSend, and does nothing when no listener is set.
 */
package com.qz.lockmsg.ui.sms.adapter;

import android.view.View;

class SwipeSendClickListener implements View.OnClickListener {
    final SmsSwipeAdapter adapter;
    final SmsSwipeAdapter.SwipeViewHolder holder;

    SwipeSendClickListener(SmsSwipeAdapter adapter, SmsSwipeAdapter.SwipeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onSend(holder.getAdapterPosition());
        }
    }
}
