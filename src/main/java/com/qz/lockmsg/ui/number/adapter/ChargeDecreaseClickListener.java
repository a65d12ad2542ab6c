/*
 * Forwards a click on one ChargeAdapter row to the adapter's listener as onFirstOptionClick, using
 * the row position captured when this handler was built; with no listener the click is dropped.
 */
package com.qz.lockmsg.ui.number.adapter;

import android.view.View;

class ChargeDecreaseClickListener implements View.OnClickListener {

    final ChargeAdapter adapter;
    final int position;

    ChargeDecreaseClickListener(ChargeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onFirstOptionClick(position);
        }
    }
}
