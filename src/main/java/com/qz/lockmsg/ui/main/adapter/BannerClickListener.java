/*
 * Click handler for one banner view that forwards its captured action URL to the owning adapter's
 * listener, and does nothing when the URL is null or empty.
 */
package com.qz.lockmsg.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;

class BannerClickListener implements View.OnClickListener {
    final BannerAdapter adapter;
    final String url;

    BannerClickListener(BannerAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(url)) {
            adapter.listener.onClick(url);
        }
    }

}
