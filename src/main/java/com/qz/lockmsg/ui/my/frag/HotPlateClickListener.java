/*
 * Opens the tapped hot-grid entry in DiscoveryActivity, looking it up by adapter position in the
 * fragment's hotList.
 */
package com.qz.lockmsg.ui.my.frag;

import com.qz.lockmsg.ui.my.act.DiscoveryActivity;
import com.qz.lockmsg.ui.my.adapter.PlateAdapter;

class HotPlateClickListener implements PlateAdapter.OnItemClickListener {
    final DiscoveryFragment fragment;

    HotPlateClickListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        DiscoveryActivity.openEntry(fragment.getActivity(), fragment.hotList.get(position));
    }
}
