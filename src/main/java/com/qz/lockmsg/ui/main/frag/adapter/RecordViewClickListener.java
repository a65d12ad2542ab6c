/*
 * Forwards a tap to RecordAdapter's listener as onRecordClick, passing the tapped view with the id
 * and number captured at construction. The listener must be set first.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.view.View;

class RecordViewClickListener implements View.OnClickListener {
    final RecordAdapter mAdapter;
    final String mId;
    final String mPhoneNum;

    RecordViewClickListener(RecordAdapter adapter, String id, String phoneNumber) {
        mAdapter = adapter;
        mId = id;
        mPhoneNum = phoneNumber;
    }

    @Override
    public void onClick(View view) {
        mAdapter.listener.onRecordClick(view, mId, mPhoneNum);
    }

}
