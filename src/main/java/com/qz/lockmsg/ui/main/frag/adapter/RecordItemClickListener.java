/*
 * Forwards a tap to RecordAdapter's listener as onAddContactClick with the id, phone number and
 * name captured at construction, in that order. The listener must be set before a tap.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.view.View;

class RecordItemClickListener implements View.OnClickListener {
    final RecordAdapter mAdapter;
    final String mId;
    final String mPhoneNum;
    final String mName;

    RecordItemClickListener(RecordAdapter adapter, String id, String phoneNumber, String userName) {
        mAdapter = adapter;
        mId = id;
        mPhoneNum = phoneNumber;
        mName = userName;
    }

    @Override
    public void onClick(View view) {
        mAdapter.listener.onAddContactClick(mId, mPhoneNum, mName);
    }

}
