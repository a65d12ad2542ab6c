package com.qz.lockmsg.ui.my.adapter;

import android.view.View;

import com.qz.lockmsg.R;

/**
 * Shows or hides one row's country grid and swaps its arrow. The current state is read from the
 * adapter-wide expanded flag, not from this row.
 */
class PackageToggleListener implements View.OnClickListener {
    final PackageListAdapter adapter;
    final PackageListAdapter.PackageViewHolder holder;

    PackageToggleListener(PackageListAdapter adapter, PackageListAdapter.PackageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Open or closed here reflects the last toggle on any row of the adapter.
        if (adapter.expanded) {
            holder.countryList.setVisibility(View.GONE);
            adapter.expanded = false;
            holder.arrowImage.setImageResource(R.drawable.arrow_bottom);
        } else {
            holder.countryList.setVisibility(View.VISIBLE);
            adapter.expanded = true;
            holder.arrowImage.setImageResource(R.drawable.arrow_top);
        }
    }
}
