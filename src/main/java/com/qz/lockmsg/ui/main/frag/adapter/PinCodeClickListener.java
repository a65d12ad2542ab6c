/*
 * Sends a tap to PinCodeAdapter's listener as onItemClick with the position and code string given
 * at construction. With no listener set, the tap is dropped.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.view.View;

class PinCodeClickListener implements View.OnClickListener {
    final PinCodeAdapter mAdapter;
    final int mPosition;
    final String mCode;

    PinCodeClickListener(PinCodeAdapter adapter, int pos, String digital) {
        mAdapter = adapter;
        mPosition = pos;
        mCode = digital;
    }

    @Override
    public void onClick(View view) {
        if (mAdapter.listener != null) mAdapter.listener.onItemClick(mPosition, mCode);
    }
}
