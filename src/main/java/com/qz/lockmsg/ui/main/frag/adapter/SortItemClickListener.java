/*
 * Reports a tap on a contact row's content area as onItemSelect. It passes the holder's whole row
 * view rather than the tapped view, the position from bind time and the item found at that
 * position when the tap happens.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.view.View;

class SortItemClickListener implements View.OnClickListener {
    final SortAdapter mAdapter;
    final SortAdapter.ViewHolder mViewHolder;
    final int mPosition;

    SortItemClickListener(SortAdapter adapter, SortAdapter.ViewHolder holder,int pos) {
        mAdapter = adapter;
        mViewHolder = holder;
        mPosition = pos;
    }

    @Override
    public void onClick(View view) {
        mAdapter.itemClickListener.onItemSelect(mViewHolder.itemView, mPosition, mAdapter.items.get(mPosition));
    }
}
