/*
 * Click handler for PrivateMsgActivity's back and locate buttons. Back closes the screen. Locate
 * resets the GPS icon, then requests a location if none is known yet, and otherwise calls
 * refreshLocation.
 */
package com.qz.lockmsg.ui.chat.act;

import android.view.View;

import com.qz.lockmsg.R;

class LocateClickListener implements View.OnClickListener {

    final PrivateMsgActivity activity;

    LocateClickListener(PrivateMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_locate:
                activity.ivLocate.setImageResource(R.mipmap.location_gps_black);
                if (activity.lastLocation == null)
                    activity.requestLocation();
                else activity.refreshLocation();
                break;
            default:
                break;
        }
    }

}
