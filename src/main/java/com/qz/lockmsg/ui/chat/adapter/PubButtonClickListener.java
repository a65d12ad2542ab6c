/*
 * Calls the PubAdapter's openWebPage with the tapped button view and the value this listener was
 * created with.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.view.View;

class PubButtonClickListener implements View.OnClickListener {
    final PubAdapter adapter;
    final String value;

    PubButtonClickListener(PubAdapter adapter, String value) {
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        this.adapter.openWebPage(view, this.value);
    }
}
