/*
 * Contact-search click handler that opens no screen. It only copies the tapped user's id and name
 * into the activity's targetId and nickName fields.
 */
package com.qz.lockmsg.ui.search.act;

import android.view.View;

import com.qz.lockmsg.model.http.response.UserRes;
import com.qz.lockmsg.ui.search.adapter.SearchContactAdapter;

class SearchContactItemClickListener implements SearchContactAdapter.ItemClickListener {
    final SearchContactsActivity activity;

    SearchContactItemClickListener(SearchContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, UserRes user) {
        activity.targetId = user.getUserid();
        activity.nickName = user.getName();
    }
}
