/*
 * Turns a click on one ChooseCNPhoneAdapter row into an onBuy call carrying the captured position
 * and the item at that position, which is looked up in the adapter's list when the click happens.
 */
package com.qz.lockmsg.ui.number.adapter;

import android.view.View;

import com.qz.lockmsg.model.http.response.CNPhoneRes;

class ChooseCNPhoneClickListener implements View.OnClickListener {

    final ChooseCNPhoneAdapter adapter;
    final int position;

    ChooseCNPhoneClickListener(ChooseCNPhoneAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onBuy(position, adapter.items.get(position));
        }
    }
}
