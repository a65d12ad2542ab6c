/*
 * Passes the MsgFuncAdapter item at the captured position to the adapter's clickListener on tap;
 * the item is read from items at click time, not when bound.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.view.View;

class MsgFuncClickListener implements View.OnClickListener {
    final MsgFuncAdapter adapter;
    final int position;

    MsgFuncClickListener(MsgFuncAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onClick(this.adapter.items.get(this.position));
        }
    }
}
