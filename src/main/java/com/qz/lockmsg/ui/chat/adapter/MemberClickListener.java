/*
 * Reports a tap on a member row to the adapter's itemClickListener with the position captured when
 * this listener was created; nothing happens while none is set.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.view.View;

class MemberClickListener implements View.OnClickListener {
    final MemberAdapter adapter;
    final int position;

    MemberClickListener(MemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.position);
        }
    }
}
