package com.qz.lockmsg.ui.chat.adapter;

import android.view.View;

/**
 * Reports the holder's item view and the position captured when the row was bound.
 */
class GroupItemClickListener implements View.OnClickListener {
    final GroupListAdapter adapter;
    final GroupListAdapter.ViewHolder holder;
    final int position;

    GroupItemClickListener(GroupListAdapter adapter, GroupListAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // No null check here: listener must be set before any row can be clicked.
        this.adapter.listener.onItemClick(this.holder.itemView, this.position);
    }
}
