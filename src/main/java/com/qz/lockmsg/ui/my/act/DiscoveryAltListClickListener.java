package com.qz.lockmsg.ui.my.act;

import com.qz.lockmsg.ui.my.adapter.PlateAdapter;

/**
 * Opens the moreList entry at the clicked position.
 */
class DiscoveryAltListClickListener implements PlateAdapter.OnItemClickListener {
    final DiscoveryActivity activity;

    DiscoveryAltListClickListener(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position must index into moreList.
        DiscoveryActivity.openEntry(activity, activity.moreList.get(position));
    }
}
