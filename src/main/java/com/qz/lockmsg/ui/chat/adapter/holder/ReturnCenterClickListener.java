/*
 * On a click, asks the holder's callback to re-edit the item at the holder's bound position; the
 * click is ignored while no callback is set.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

class ReturnCenterClickListener implements View.OnClickListener {
    final ChatReturnCenterViewHolder holder;

    ReturnCenterClickListener(ChatReturnCenterViewHolder chatReturnCenterViewHolder) {
        this.holder = chatReturnCenterViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.callback != null) {
            this.holder.callback.onReEdit(this.holder.getBindPosition());
        }
    }
}
