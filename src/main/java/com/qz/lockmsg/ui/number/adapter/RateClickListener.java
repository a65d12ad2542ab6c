package com.qz.lockmsg.ui.number.adapter;

import android.view.View;

/**
 * Forwards the bound position to the adapter's itemClickListener when one is set.
 */
class RateClickListener implements View.OnClickListener {

    final RateAdapter adapter;
    final int position;

    RateClickListener(RateAdapter adapter,int position ) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.itemClickListener != null){
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
