/*
 * Fills LocationActivity's address list from an AMap reverse-geocode. On code 1000 it rebuilds
 * poiItems from the result's POIs, puts the converted result address first, hands the list to the
 * adapter and scrolls to the top. Other codes and forward geocodes are ignored.
 */
package com.qz.lockmsg.ui.chat.act;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.qz.lockmsg.util.DataConversionUtils;

class LocationGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final LocationActivity activity;

    LocationGeocodeListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override // com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == 1000 && regeocodeResult != null) {
            this.activity.selectedPoi = DataConversionUtils.changeToPoiItem(regeocodeResult);
            if (this.activity.poiItems != null) {
                this.activity.poiItems.clear();
            }
            this.activity.poiItems.addAll(regeocodeResult.getRegeocodeAddress().getPois());
            // The converted address, when present, goes to index 0, so it is listed ahead of the
            // nearby POIs.
            if (this.activity.selectedPoi != null) {
                this.activity.poiItems.add(0, this.activity.selectedPoi);
            }
            this.activity.adapter.setItems(this.activity.poiItems);
            // Scrolling to position 0 brings that first entry into view.
            this.activity.recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override // com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }
}
