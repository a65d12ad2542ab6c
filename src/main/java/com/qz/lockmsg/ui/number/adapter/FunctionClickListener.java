/*
 * Relays a click on one FunctionAdapter row to the adapter's listener as onToggle with the
 * captured row position, and ignores it if no listener is registered.
 */
package com.qz.lockmsg.ui.number.adapter;

import android.view.View;

class FunctionClickListener implements View.OnClickListener {

    final FunctionAdapter adapter;
    final int position;

    FunctionClickListener(FunctionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onToggle(position);
        }
    }
}
