/*
 * Handles a tap on an address row. It reads the row position stored as the view's tag, marks that
 * position selected in the adapter, and then informs the adapter's listener if one is set.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.view.View;

class AddressClickListener implements View.OnClickListener {

    final AddressAdapter adapter;

    AddressClickListener(AddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object positionObj = v.getTag();
        int position = (Integer) positionObj;
        this.adapter.setSelectedPosition(position);
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemSelected(position);
        }
    }
}
