/*
 * Forwards a tap on a function cell to the adapter's listener with that function's value from the
 * current page, dropping taps when no listener is set or Utils.isNotFastClick() returns false.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.view.View;

import com.qz.lockmsg.util.Utils;

class FunctionClickListener implements View.OnClickListener {
    final FunctionAdapter adapter;
    final int position;

    FunctionClickListener(FunctionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null && Utils.isNotFastClick()) {
            this.adapter.listener.onItemClick(this.adapter.functions.get(this.position).getValue());
        }
    }
}
