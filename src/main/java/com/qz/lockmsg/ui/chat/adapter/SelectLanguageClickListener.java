package com.qz.lockmsg.ui.chat.adapter;

import android.view.View;

import com.qz.lockmsg.model.bean.LanguageBean;

/**
 * Reports a chosen language row to the adapter's clickListener with its position and the
 * LanguageBean captured when this listener was built, not one reread from the adapter.
 */
class SelectLanguageClickListener implements View.OnClickListener {
    final SelectLanguageAdapter adapter;
    final LanguageBean addressBack;
    final int position;

    SelectLanguageClickListener(SelectLanguageAdapter adapter, int position, LanguageBean addressBack) {
        this.adapter = adapter;
        this.position = position;
        this.addressBack = addressBack;
    }

    @Override
    public void onClick(View view) {
        // With no listener set the tap does nothing.
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onItemClick(this.position, this.addressBack);
        }
    }
}
