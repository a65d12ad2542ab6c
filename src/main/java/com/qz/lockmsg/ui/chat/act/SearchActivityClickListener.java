/*
 * Finishes SearchActivity when the tv_cancel view is clicked; clicks from any other view using
 * this listener are ignored.
 */
package com.qz.lockmsg.ui.chat.act;

import android.view.View;

import com.qz.lockmsg.R;

class SearchActivityClickListener implements View.OnClickListener {
    final SearchActivity activity;
    SearchActivityClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            activity.finish();
        }
    }
}
