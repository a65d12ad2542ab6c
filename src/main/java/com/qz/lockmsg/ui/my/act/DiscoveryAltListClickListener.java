package com.qz.lockmsg.ui.my.act;

import com.qz.lockmsg.model.http.response.FindListRes;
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
        // position must index into moreList. The entry's key, url and ext build the signed URL,
        // and getType is passed on as coinPrice.
        String androidClass = ((FindListRes) activity.moreList.get(position)).getAndroid_class();
        String url = ((FindListRes) activity.moreList.get(position)).getUrl();
        String bizKey = ((FindListRes) activity.moreList.get(position)).getKey();
        String labelId = ((FindListRes) activity.moreList.get(position)).getExt();
        int coinPrice = ((FindListRes) activity.moreList.get(position)).getType();
        activity.openTarget(
                androidClass,
                activity.buildSignedUrl(bizKey, url, labelId),
                coinPrice);
    }
}
