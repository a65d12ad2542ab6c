/*
 * Forwards a tap on a group row to the adapter's item listener with the view, the bound position
 * and the group read from the adapter's list at tap time, and does nothing without a listener.
 */
package com.qz.lockmsg.ui.search.adapter;

import android.view.View;

class GroupClickListener implements View.OnClickListener {
    final SearchGroupAdapter adapter;
    final int position;

    GroupClickListener(SearchGroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position, adapter.groups.get(position));
        }
    }
}
