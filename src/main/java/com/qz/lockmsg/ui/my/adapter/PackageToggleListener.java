package com.qz.lockmsg.ui.my.adapter;

import android.view.View;

import com.qz.lockmsg.R;

/**
 * Shows or hides one row's country grid and swaps its arrow. The current state is read from this
 * row's country grid visibility.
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
        // Open or closed here reflects this row's own country grid.
        if (holder.countryList.getVisibility() == View.VISIBLE) {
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
