/*
 * Dispatches MapViewActivity clicks by view id. navi shows a bottom dialog offering two map apps,
 * rl_back finishes the activity, and icon recentres on the known fix or starts locating. Other ids
 * do nothing.
 */
package com.qz.lockmsg.ui.chat.act;

import android.view.View;

import com.qz.lockmsg.R;
import com.qz.lockmsg.widget.BottomDialog;

class MapViewClickListener implements View.OnClickListener {
    final MapViewActivity activity;

    MapViewClickListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi:
                // The dialog is built once and reused. The activity is set as its click listener
                // again on every show.
                if (this.activity.bottomDialog == null) {
                    this.activity.bottomDialog = new BottomDialog(this.activity, "百度地图", "高德地图");
                }
                this.activity.bottomDialog.setOnClickListener(this.activity);
                this.activity.bottomDialog.show();
                return;
            case R.id.rl_back:
                this.activity.finish();
                return;
            case R.id.icon:
                this.activity.iconView.setImageResource(R.mipmap.icon_location_off);
                // With no fix yet, a location request is started instead of recentring.
                if (this.activity.location == null) {
                    this.activity.startLocation();
                    return;
                } else {
                    this.activity.showCurrentLocation();
                    return;
                }
            default:
                return;
        }
    }
}
