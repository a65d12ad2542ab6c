package com.qz.lockmsg.ui.main.frag.adapter;

import android.view.View;

class RecordItemLongClickListener implements View.OnLongClickListener {
    final RecordAdapter mAdapter;
    final String mId;
    final String mPhoneNum;

    RecordItemLongClickListener(RecordAdapter adapter, String id, String phoneNumber) {
        mAdapter = adapter;
        mId = id;
        mPhoneNum = phoneNumber;
    }

    @Override
    public boolean onLongClick(View view) {
        mAdapter.listener.onSmsClick(mId, mPhoneNum);
        // Returning false leaves the long press unconsumed, so a click listener on the same view
        // also fires on release.
        return false;
    }
}
