/*
 * Forwards a tap on a public-account row to the adapter's listener with the row's root view and
 * bound position. The adapter attaches it only when a listener already exists, so it calls that
 * listener directly.
 */
package com.qz.lockmsg.ui.search.adapter;

import android.view.View;

class PubClickListener implements View.OnClickListener {
    final SearchPubAdapter adapter;
    final SearchPubAdapter.PubViewHolder holder;
    final int position;

    PubClickListener(SearchPubAdapter adapter, SearchPubAdapter.PubViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
