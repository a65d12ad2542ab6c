/*
 * Click handler for public-account rows on the all-search screen. It reads the tapped entry from
 * the activity's pubList, opens a chat with it, and closes the search screen.
 */
package com.qz.lockmsg.ui.search.act;

import android.content.Intent;
import android.view.View;

import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.search.adapter.SearchPubAdapter;

class SearchAllItemClickListener implements SearchPubAdapter.OnPubItemClickListener {
    final SearchAllActivity activity;

    SearchAllItemClickListener(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("nick", activity.pubList.get(position).getName());
        // The id is sent twice: as a string under targetid, made by concatenating it with an empty
        // string, and unchanged under pubsubid.
        intent.putExtra("targetid", "" + activity.pubList.get(position).getId());
        intent.putExtra("pubsubid", activity.pubList.get(position).getId());
        intent.putExtra("chatType", 1);
        activity.startActivity(intent);
        // Calling finish() after startActivity takes the search screen off the back stack, so
        // pressing back in the chat does not return here.
        activity.finish();
    }
}
