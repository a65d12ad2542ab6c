package com.qz.lockmsg.ui.main.frag.adapter;

import android.view.View;

class SortItemLongClickListener implements View.OnLongClickListener {
    final SortAdapter mAdapter;
    final SortAdapter.ViewHolder mViewHolder;
    final int mPosition;

    SortItemLongClickListener(SortAdapter adapter, SortAdapter.ViewHolder holder,int pos) {
        mAdapter = adapter;
        mViewHolder = holder;
        mPosition = pos;
    }

    @Override
    public boolean onLongClick(View view) {
        mAdapter.itemClickListener.onItemLongClick(mViewHolder.itemView, mPosition,  mAdapter.items.get(mPosition));
        // Returning true consumes the long press, so the row's click listener does not fire
        // on release.
        return true;
    }
}
