/*
 * Click handler that passes the holder's current bind position and the stored ContentBean to
 * holder.listener.onCardClick. The click is dropped if the listener is null or the enabled flag is
 * true.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

import com.qz.lockmsg.model.bean.ContentBean;

class ContentClickListener implements View.OnClickListener {

	final ChatSendViewHolder holder;
	final boolean enabled;
	final ContentBean content;

	ContentClickListener(ChatSendViewHolder holder, boolean enabled, ContentBean content) {
		this.holder = holder;
		this.enabled = enabled;
		this.content = content;
	}

	@Override
	public void onClick(View view) {
		if (holder.listener == null || enabled) {
			return;
		}
		holder.listener.onCardClick(holder.getBindPosition(), content);
	}
}
