/*
 * Reports a row tap to PhoneListAdapter's listener through onItemClick. It passes the tapped view
 * plus the position, name and number fixed at construction, and the listener must be set before a
 * tap.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.view.View;

class PhoneItemClickListener implements View.OnClickListener {
    final PhoneListAdapter mAdapter;
    final int mPosition;
    final String mName;
    final String mPhoneNum;

    PhoneItemClickListener(PhoneListAdapter adapter, int position, String userName, String phoneNumber) {
        mAdapter = adapter;
        mPosition = position;
        mName = userName;
        mPhoneNum = phoneNumber;
    }

    @Override
    public void onClick(View view) {
        mAdapter.listener.onItemClick(view, mPosition, mName, mPhoneNum);
    }

}
