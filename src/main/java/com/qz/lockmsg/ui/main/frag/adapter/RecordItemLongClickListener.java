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
        // Returning true consumes the long press, so a click listener on the same view
        // does not also fire on release.
        return true;
    }
}
