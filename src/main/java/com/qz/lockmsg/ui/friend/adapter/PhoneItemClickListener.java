/*
 * Passes a tap on a phone row to the adapter's listener with the position captured at bind time,
 * and does nothing when no listener has been set.
 */
package com.qz.lockmsg.ui.friend.adapter;

import android.view.View;

/**
 * Desctiption: 手机号码条目监听
 **/
class PhoneItemClickListener implements View.OnClickListener {
    final PhoneAdapter adapter;
    final int position;

    PhoneItemClickListener(PhoneAdapter phoneAdapter, int position) {
        this.adapter = phoneAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (null != adapter.listener) {
            adapter.listener.onItemClick(position);
        }
    }
}
