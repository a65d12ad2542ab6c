/*
 * Forwards a click on one ChargeAdapter row to the adapter's listener as onSecondOptionClick,
 * passing the row position captured when this handler was created.
 */
package com.qz.lockmsg.ui.number.adapter;

import android.view.View;

class ChargeIncreaseClickListener implements View.OnClickListener {

    final ChargeAdapter adapter;
    final int position;

    ChargeIncreaseClickListener(ChargeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSecondOptionClick(position);
        }
    }
}
