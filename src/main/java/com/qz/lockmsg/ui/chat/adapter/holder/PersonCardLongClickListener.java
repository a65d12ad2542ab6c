/*
 * Long press shows the holder's popup menu with kind "personCard" and the stored tag, returning
 * false so the event counts as not consumed.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

class PersonCardLongClickListener implements View.OnLongClickListener {

	final ChatSendViewHolder holder;
	final String tag;

	PersonCardLongClickListener(ChatSendViewHolder holder, String tag) {
		this.holder = holder;
		this.tag = tag;
	}

	@Override
	public boolean onLongClick(View view) {
		holder.showPopupMenu(view, "personCard", tag, "");
		return false;
	}
}
