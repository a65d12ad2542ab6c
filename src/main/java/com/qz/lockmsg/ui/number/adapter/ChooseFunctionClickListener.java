/*
 * Reports a click on one ChooseFunctionAdapter row to the adapter's listener through
 * onFunctionClick, using the position fixed when this handler was built, and ignores it when no
 * listener is set.
 */
package com.qz.lockmsg.ui.number.adapter;

import android.view.View;

class ChooseFunctionClickListener implements View.OnClickListener {

    final ChooseFunctionAdapter adapter;
    final int position;

    ChooseFunctionClickListener(ChooseFunctionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onFunctionClick(position);
        }
    }
}
