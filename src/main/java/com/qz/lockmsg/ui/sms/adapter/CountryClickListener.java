/*
 * Click listener that CountrySortAdapter sets on each row at bind time. It forwards the row view,
 * the position captured at bind time and the matching CodeBean from the adapter's list to the
 * adapter's item-click listener.
 */
package com.qz.lockmsg.ui.sms.adapter;

import android.view.View;

import com.qz.lockmsg.model.bean.CodeBean;

class CountryClickListener implements View.OnClickListener {
    final CountrySortAdapter adapter;
    final CountrySortAdapter.ViewHolder holder;
    final int position;

    CountryClickListener(CountrySortAdapter adapter, CountrySortAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClickListener.onItemClick(holder.itemView, position, adapter.codeList.get(position));
    }
}
