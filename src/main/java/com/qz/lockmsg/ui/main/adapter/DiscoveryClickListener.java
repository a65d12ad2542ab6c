/*
 * Click handler bound to one discovery row that passes the position captured at bind time to the
 * adapter's item listener, and skips the call when no listener is set.
 */
package com.qz.lockmsg.ui.main.adapter;

import android.view.View;

class DiscoveryClickListener implements View.OnClickListener {
    final DiscoveryAdapter adapter;
    final int position;

    DiscoveryClickListener(DiscoveryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }

}
