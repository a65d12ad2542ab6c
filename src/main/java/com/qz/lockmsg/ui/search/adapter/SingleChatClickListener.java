/*
 * Forwards a tap on a matched-message row to the adapter's item listener with the view, the bound
 * position and that position's current message, and does nothing when no listener is set.
 */
package com.qz.lockmsg.ui.search.adapter;

import android.view.View;

class SingleChatClickListener implements View.OnClickListener {
    final SearchSingleChatAdapter adapter;
    final int position;

    SingleChatClickListener(SearchSingleChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position, adapter.messages.get(position));
        }
    }
}
