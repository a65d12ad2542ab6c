/*
 * Click handler for one menu item that looks up the item's href at click time rather than bind
 * time, and calls the adapter's listener only when the href is non-empty and a listener is set.
 */
package com.qz.lockmsg.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;

class MenuClickListener implements View.OnClickListener {
    final MenuAdapter adapter;
    final int position;

    MenuClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String href = adapter.menus.get(position).getMenuhref();
        if (!TextUtils.isEmpty(href) && adapter.listener != null) {
            adapter.listener.onClick(href);
        }
    }

}
