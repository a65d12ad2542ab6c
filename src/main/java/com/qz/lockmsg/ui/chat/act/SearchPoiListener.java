/*
 * Receives AMap POI search results for SearchActivity. On result code 1000, it replaces the
 * activity's poiItems with the returned items, hands them to the adapter with the trimmed search
 * text, and scrolls the list back to the top.
 */
package com.qz.lockmsg.ui.chat.act;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

class SearchPoiListener implements PoiSearch.OnPoiSearchListener {
    final SearchActivity activity;

    SearchPoiListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPoiSearched(PoiResult result, int errorCode) {
        if (errorCode == 1000) {
            // Results whose query differs from activity.query are dropped, so a late reply to an
            // older search cannot overwrite the list for the current one.
            if (result != null && result.getQuery() != null && result.getQuery().equals(activity.query)) {
                // 更新搜索结果
                if (activity.poiItems != null) {
                    activity.poiItems.clear();
                }
                activity.poiItems.addAll(result.getPois());
                if (activity.adapter != null) {
                    activity.adapter.updateResults(activity.poiItems, activity.etSearch.getText().toString().trim());
                    activity.recyclerView.smoothScrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rcode) {
        // 单个POI项搜索回调，这里不需要处理
    }
}
