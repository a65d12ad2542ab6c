package com.qz.lockmsg.ui.my.act;

import com.qz.lockmsg.model.http.response.FindListRes;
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
        // position must index into hotList. The entry's key, url and ext build the signed URL,
        // and getType is passed on as coinPrice.
        String androidClass = ((FindListRes) activity.hotList.get(position)).getAndroid_class();
        String url = ((FindListRes) activity.hotList.get(position)).getUrl();
        String bizKey = ((FindListRes) activity.hotList.get(position)).getKey();
        String labelId = ((FindListRes) activity.hotList.get(position)).getExt();
        int coinPrice = ((FindListRes) activity.hotList.get(position)).getType();
        activity.openTarget(
                androidClass,
                activity.buildSignedUrl(bizKey, url, labelId),
                coinPrice);
    }
}
