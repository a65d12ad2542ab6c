/*
 * Hands a tap on a public item to the PubAdapter's openWebPage, passing the tapped view and the
 * captured value.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.view.View;

class PubItemClickListener implements View.OnClickListener {
    final PubAdapter adapter;
    final String value;

    PubItemClickListener(PubAdapter adapter, String value) {
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openWebPage(view, this.value);
    }
}
