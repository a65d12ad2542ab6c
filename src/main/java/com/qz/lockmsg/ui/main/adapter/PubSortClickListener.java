/*
 * Click handler for one sorted row that reports the row's container view and its bind-time
 * position to the adapter's listener; the adapter attaches this handler only when that listener is
 * set.
 */
package com.qz.lockmsg.ui.main.adapter;

import android.view.View;

class PubSortClickListener implements View.OnClickListener {
    final PubSortAdapter adapter;
    final PubSortAdapter.ViewHolder holder;
    final int position;

    PubSortClickListener(PubSortAdapter adapter, PubSortAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(holder.container, position);
    }

}
