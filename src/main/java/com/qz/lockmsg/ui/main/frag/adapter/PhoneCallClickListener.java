/*
 * Forwards a tap to PhoneListAdapter's listener as onCallClick with the number captured at
 * construction. The listener must be set before any tap.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.view.View;

class PhoneCallClickListener implements View.OnClickListener {
    final PhoneListAdapter mAdapter;
    final String mPhoneNum;

    PhoneCallClickListener(PhoneListAdapter adapter, String phoneNumber) {
        mAdapter = adapter;
        mPhoneNum = phoneNumber;
    }

    @Override
    public void onClick(View view) {
        mAdapter.listener.onCallClick(view, mPhoneNum);
    }

}
