/*
 * Reports a click on one SelectPhoneAdapter row to the adapter's itemClickListener, passing the
 * row position and the ISO code of the PhoneBean captured at bind time; it ignores the click when
 * no listener is set.
 */
package com.qz.lockmsg.ui.number.adapter;

import android.view.View;

import com.qz.lockmsg.model.bean.PhoneBean;

class SelectPhoneClickListener implements View.OnClickListener {

    final SelectPhoneAdapter adapter;
    final int position;
    final PhoneBean phone;

    SelectPhoneClickListener(SelectPhoneAdapter adapter, int position, PhoneBean phone) {
        this.adapter = adapter;
        this.position = position;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        if(adapter.itemClickListener != null){
            adapter.itemClickListener.onItemClick(position,phone.getIso());
        }
    }
}
