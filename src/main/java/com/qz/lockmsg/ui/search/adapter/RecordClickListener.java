/*
 * Opens the chat screen for a tapped conversation from the search results. It copies the row's
 * target id, nick, chat type, server address, head image and owner into intent extras, reading the
 * adapter's list at tap time.
 */
package com.qz.lockmsg.ui.search.adapter;

import android.content.Intent;
import android.view.View;

import com.qz.lockmsg.ui.chat.act.ChatActivity;

class RecordClickListener implements View.OnClickListener {
    final SearchRecordAdapter adapter;
    final int position;

    RecordClickListener(SearchRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The nick is sent both as nick and as groupname, and the head as groupimg, so single and
        // group chats reach the chat screen with one set of extras.
        Intent intent = new Intent(adapter.context, ChatActivity.class);
        intent.putExtra("targetid", adapter.chats.get(position).getTargetid());
        intent.putExtra("nick", adapter.chats.get(position).getNick());
        intent.putExtra("chatType", adapter.chats.get(position).getChatType());
        intent.putExtra("toip", adapter.chats.get(position).getToip());
        intent.putExtra("groupimg", adapter.chats.get(position).getHead());
        intent.putExtra("groupname", adapter.chats.get(position).getNick());
        intent.putExtra("owner", adapter.chats.get(position).getOwner());
        adapter.context.startActivity(intent);
    }
}
