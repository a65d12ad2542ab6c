/*
 * Passes a tap on a voucher amount to VoucherAdapter's clickListener through onItemClick2 with the
 * position captured at bind time, and does nothing when no listener is set.
 */
package com.qz.lockmsg.ui.setting.adapter;

import android.view.View;

class VoucherItemClickListener implements View.OnClickListener {

    final VoucherAdapter adapter;
    final int position;


    VoucherItemClickListener(VoucherAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(adapter.clickListener != null) {
            adapter.clickListener.onItemClick2(position);
        }
    }
}
