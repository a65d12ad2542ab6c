/*
 * Opens a URL from the rolling-picture widget in WebViewActivity, passing it as the "url" Intent
 * extra and starting the activity from the owning DiscoveryActivity.
 */
package com.qz.lockmsg.ui.my.act;

import android.content.Intent;

import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.widget.AutoRollPic;

class DiscoveryImageClickListener implements AutoRollPic.OnImgClickListener {
    final DiscoveryActivity activity;

    DiscoveryImageClickListener(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
