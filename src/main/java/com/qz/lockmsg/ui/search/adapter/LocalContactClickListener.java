/*
 * Forwards a tap on a local contact row to the adapter's item listener with the view, the bound
 * position and the contact read from the adapter's list when tapped; without a listener it does
 * nothing.
 */
package com.qz.lockmsg.ui.search.adapter;

import android.view.View;

class LocalContactClickListener implements View.OnClickListener {
    final SearchLocalContactAdapter adapter;
    final int position;

    LocalContactClickListener(SearchLocalContactAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position, adapter.contacts.get(position));
        }
    }
}
