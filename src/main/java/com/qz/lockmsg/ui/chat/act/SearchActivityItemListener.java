/*
 * Returns the tapped place to whoever started SearchActivity. The PoiItem at that position in
 * activity.poiItems goes into a result Intent under "searchInfo" with RESULT_OK, and the activity
 * finishes; a null item leaves the screen open.
 */
package com.qz.lockmsg.ui.chat.act;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.services.core.PoiItem;
import com.qz.lockmsg.ui.chat.adapter.SearchAddressAdapter;

class SearchActivityItemListener implements SearchAddressAdapter.OnAddressClickListener {
    final SearchActivity activity;

    SearchActivityItemListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressClick(int position) {
        PoiItem searchInfo = activity.poiItems.get(position);
        if (searchInfo != null) {
            Intent result = new Intent();
            result.putExtra("searchInfo", searchInfo);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
}
