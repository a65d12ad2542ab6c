/*
 * Long press shows the holder's popup menu with kind "quote" and the stored tag; returning false
 * leaves the event unconsumed.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

class QuoteLongClickListener implements View.OnLongClickListener {

	final ChatSendViewHolder holder;
	final String tag;

	QuoteLongClickListener(ChatSendViewHolder holder, String tag) {
		this.holder = holder;
		this.tag = tag;
	}

	@Override
	public boolean onLongClick(View view) {
		holder.showPopupMenu(view, "quote", tag, "");
		return false;
	}
}
