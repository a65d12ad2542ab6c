package com.qz.lockmsg.ui.my.act;

import com.qz.lockmsg.ui.my.adapter.PlateAdapter;

/**
 * Opens the hotList entry at the clicked position.
 */
class DiscoveryFindListClickListener implements PlateAdapter.OnItemClickListener {
    final DiscoveryActivity activity;

    DiscoveryFindListClickListener(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position must index into hotList.
        DiscoveryActivity.openEntry(activity, activity.hotList.get(position));
    }
}
