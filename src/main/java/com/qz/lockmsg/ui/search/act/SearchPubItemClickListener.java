/*
 * Row click handler for SearchPubActivity whose destination depends on the activity's searchType.
 * With "self" it opens a chat with the tapped public account; with "all" it opens that account's
 * detail screen. In both cases the search screen is then finished.
 */
package com.qz.lockmsg.ui.search.act;

import android.content.Intent;
import android.view.View;

import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.PubDetailActivity;
import com.qz.lockmsg.ui.search.adapter.SearchPubAdapter;

class SearchPubItemClickListener implements SearchPubAdapter.OnPubItemClickListener {
    final SearchPubActivity activity;

    SearchPubItemClickListener(SearchPubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = null;
        if ("self".equals(activity.searchType)) {
            intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("nick", activity.pubs.get(position).getName());
            // The id is sent as a string under targetid and unchanged under pubsubid; the detail
            // branch sends only pubsubid.
            intent.putExtra("targetid", "" + activity.pubs.get(position).getId());
            intent.putExtra("pubsubid", activity.pubs.get(position).getId());
            intent.putExtra("chatType", 1);
        } else if ("all".equals(activity.searchType)) {
            intent = new Intent(activity, PubDetailActivity.class);
            intent.putExtra("pubsubid", activity.pubs.get(position).getId());
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
