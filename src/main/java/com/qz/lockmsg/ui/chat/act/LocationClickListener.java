/*
 * Dispatches LocationActivity clicks by view id. back_button returns the selected place as result
 * 50 and saves a map snapshot. location_icon recentres on the known fix or starts locating.
 * close_button finishes the activity, and input_address opens SearchActivity for a result.
 */
package com.qz.lockmsg.ui.chat.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.qz.lockmsg.R;
import com.qz.lockmsg.util.FileUtils;

class LocationClickListener implements View.OnClickListener {
    final LocationActivity activity;

    LocationClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button /* R.id.back_button */:
                // With no POIs or no adapter nothing happens, and the activity stays open.
                if (this.activity.poiItems != null && this.activity.poiItems.size() > 0 && this.activity.adapter != null) {
                    // The selected position is clamped into the list. For example -1 becomes 0,
                    // and 7 in a 5-item list becomes 4.
                    int onSelect = this.activity.adapter.getSelectedPosition();
                    if (onSelect < 0) {
                        onSelect = 0;
                    } else if (onSelect >= this.activity.poiItems.size()) {
                        onSelect = this.activity.poiItems.size() - 1;
                    }
                    PoiItem selectedPoi = this.activity.poiItems.get(onSelect);
                    // The current time in milliseconds names the snapshot. The same name goes into
                    // the result as "picName" and is passed to saveBmp2Lockmsg.
                    String picName = "" + System.currentTimeMillis();
                    Intent intent = new Intent();
                    intent.putExtra("name", selectedPoi.getTitle());
                    intent.putExtra("picName", picName);
                    intent.putExtra("detailAddress", selectedPoi.getSnippet());
                    intent.putExtra("latitude", selectedPoi.getLatLonPoint().getLatitude());
                    intent.putExtra("longitude", selectedPoi.getLatLonPoint().getLongitude());
                    this.activity.setResult(50, intent);
                    this.activity.finish();
                    // The map container is captured after finish is called. finish only schedules
                    // the close, so the view is still there to draw.
                    Bitmap bitmap = LocationActivity.captureView(this.activity.mapContainer);
                    FileUtils.saveBmp2Lockmsg(bitmap, picName, this.activity);
                    return;
                }
                return;
            case R.id.location_icon /* R.id.location_icon */:
                // The marker is hidden both before recentring and before a fresh location request
                // when there is no fix yet.
                this.activity.locationIcon.setImageResource(R.mipmap.icon_location_off);
                if (this.activity.marker != null) {
                    this.activity.marker.setVisible(false);
                }
                if (this.activity.location == null) {
                    this.activity.startLocation();
                    return;
                } else {
                    this.activity.showCurrentLocation();
                    return;
                }
            case R.id.close_button /* R.id.close_button */:
                this.activity.finish();
                return;
            case R.id.input_address /* R.id.input_address */:
                LocationActivity locationActivity = this.activity;
                // Request code 1001 marks the search result when it comes back to the activity.
                locationActivity.startActivityForResult(new Intent(this.activity, SearchActivity.class), 1001);
                return;
            default:
                return;
        }
    }
}
