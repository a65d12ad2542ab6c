/*
 * Forwards a click to PackageListAdapter's item listener with the position captured at bind; it is
 * attached only when that listener was non-null.
 */
package com.qz.lockmsg.ui.my.adapter;

import android.view.View;

class PackageItemClickListener implements View.OnClickListener {

    final int position;
    final PackageListAdapter adapter;

    PackageItemClickListener(PackageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position);
    }
}
