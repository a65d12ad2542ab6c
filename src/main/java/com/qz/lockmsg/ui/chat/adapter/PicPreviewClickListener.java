/*
 * Forwards any tap on a preview picture to the adapter's clickListener, whose callback takes no
 * arguments and no position.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.view.View;

class PicPreviewClickListener implements View.OnClickListener {
    final PicPreviewAdapter adapter;

    PicPreviewClickListener(PicPreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.clickListener.onClick();
    }
}
