/*
 * On tap, passes the id of the PhoneRecordBean captured at construction to RecordAdapter's
 * listener through onDeleteClick. The id is read at click time, not when the listener is built.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.view.View;

import com.qz.lockmsg.model.bean.PhoneRecordBean;

class RecordDeleteClickListener implements View.OnClickListener {
    final RecordAdapter mAdapter;
    final PhoneRecordBean mRecordBean;

    RecordDeleteClickListener(RecordAdapter adapter, PhoneRecordBean bean) {
        mAdapter = adapter;
        mRecordBean = bean;
    }

    @Override
    public void onClick(View view) {
        mAdapter.listener.onDeleteClick(mRecordBean.getId());
    }
}
