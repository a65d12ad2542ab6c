/*
 * Passes a tap on a language row to ChooseAdapter's current clickListener with the position
 * captured when the row was bound, and does nothing when no listener is set.
 */
package com.qz.lockmsg.ui.setting.adapter;

import android.view.View;

class ChooseItemClickListener implements View.OnClickListener {

    final ChooseAdapter adapter;
    final int position;


    ChooseItemClickListener(ChooseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position);
        }
    }
}
