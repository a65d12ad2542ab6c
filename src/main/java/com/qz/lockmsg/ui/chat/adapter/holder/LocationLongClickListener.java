/*
 * Long press shows the holder's popup menu with kind "location" and the stored tag; returning
 * false leaves the event unconsumed.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

class LocationLongClickListener implements View.OnLongClickListener {

	final ChatSendViewHolder holder;
	final String tag;

	LocationLongClickListener(ChatSendViewHolder holder, String tag) {
		this.holder = holder;
		this.tag = tag;
	}

	@Override
	public boolean onLongClick(View view) {
		holder.showPopupMenu(view, "location", tag, "");
		return false;
	}
}
