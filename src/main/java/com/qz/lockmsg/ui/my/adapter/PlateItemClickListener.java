/*
 * Passes a row click to PlateAdapter's item listener with the position captured at bind. It reads
 * the listener at click time and does nothing if none is set.
 */
package com.qz.lockmsg.ui.my.adapter;

import android.view.View;

class PlateItemClickListener implements View.OnClickListener {

    final int position;
    final PlateAdapter adapter;

    PlateItemClickListener(PlateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
