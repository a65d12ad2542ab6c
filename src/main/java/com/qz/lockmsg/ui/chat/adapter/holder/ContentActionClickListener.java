/*
 * Click handler that reports a red-packet click for the holder's current bind position to
 * holder.listener. It does nothing when that listener is null or when the enabled flag passed in
 * is true.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

import com.qz.lockmsg.model.bean.ContentBean;

class ContentActionClickListener implements View.OnClickListener {

	final ChatSendViewHolder holder;
	final boolean enabled;
	final ContentBean content;

	ContentActionClickListener(ChatSendViewHolder holder, boolean enabled, ContentBean content) {
		this.holder = holder;
		this.enabled = enabled;
		this.content = content;
	}

	@Override
	public void onClick(View view) {
		if (holder.listener == null || enabled) {
			return;
		}
		holder.listener.onRedPacketClick(holder.getBindPosition());
	}
}
