/*
 * Long press shows the holder's popup menu with kind "video" and the stored tag; returning false
 * leaves the event unconsumed.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

class VideoLongClickListener implements View.OnLongClickListener {

	final ChatSendViewHolder holder;
	final String tag;

	VideoLongClickListener(ChatSendViewHolder holder, String tag) {
		this.holder = holder;
		this.tag = tag;
	}

	@Override
	public boolean onLongClick(View view) {
		holder.showPopupMenu(view, "video", tag, "");
		return false;
	}
}
