/*
 * Long press shows the holder's popup menu with kind "share" and the stored tag; returning false
 * leaves the event unconsumed.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

class ShareLongClickListener implements View.OnLongClickListener {

	final ChatSendViewHolder holder;
	final String tag;

	ShareLongClickListener(ChatSendViewHolder holder, String tag) {
		this.holder = holder;
		this.tag = tag;
	}

	@Override
	public boolean onLongClick(View view) {
		holder.showPopupMenu(view, "share", tag, "");
		return false;
	}
}
