/*
 * Forwards a tap on a friend-request row's action button to the adapter's registered listener,
 * passing the row position fixed when the row was bound.
 */
package com.qz.lockmsg.ui.friend.adapter;

import android.view.View;

/**
 * Desctiption:好友申请条目监听
 **/
class FriendReqItemClickListener implements View.OnClickListener {
	final FriendReqAdapter adapter;
    final int position;

    FriendReqItemClickListener(FriendReqAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onItemClick(position);
    }
}
