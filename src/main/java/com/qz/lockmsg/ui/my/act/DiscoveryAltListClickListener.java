package com.qz.lockmsg.ui.my.act;

import com.qz.lockmsg.model.http.response.FindListRes;
import com.qz.lockmsg.ui.my.adapter.PlateAdapter;

/**
 * Opens the mMoreList entry at the clicked position.
 */
class DiscoveryAltListClickListener implements PlateAdapter.OnItemClickListener {
    final DiscoveryActivity activity;

    DiscoveryAltListClickListener(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position must index into mMoreList. The entry's key, url and ext build the signed URL,
        // and getType is passed on as coinPrice.
        String androidClass = ((FindListRes) activity.mMoreList.get(position)).getAndroid_class();
        String url = ((FindListRes) activity.mMoreList.get(position)).getUrl();
        String bizKey = ((FindListRes) activity.mMoreList.get(position)).getKey();
        String labelId = ((FindListRes) activity.mMoreList.get(position)).getExt();
        int coinPrice = ((FindListRes) activity.mMoreList.get(position)).getType();
        activity.openTarget(
                androidClass,
                activity.buildSignedUrl(bizKey, url, labelId),
                coinPrice);
    }
}
