/*
 * Opens the tapped more-grid entry in DiscoveryActivity. Position 0 is the seventh cached
 * find-list entry, because moreList starts at index 6.
 */
package com.qz.lockmsg.ui.my.frag;

import com.qz.lockmsg.ui.my.act.DiscoveryActivity;
import com.qz.lockmsg.ui.my.adapter.PlateAdapter;

class MorePlateClickListener implements PlateAdapter.OnItemClickListener{
    final DiscoveryFragment fragment;

    MorePlateClickListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        DiscoveryActivity.openEntry(fragment.getActivity(), fragment.moreList.get(position));
    }
}
