/*
 * Click handler that calls holder.listener.onLocationClick with the holder's bind position, unless
 * the listener is null or the enabled flag given at construction is true.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final ChatSendViewHolder holder;
	final boolean enabled;

	RetryClickListener(ChatSendViewHolder holder, boolean enabled) {
		this.holder = holder;
		this.enabled = enabled;
	}

	@Override
	public void onClick(View view) {
		if (holder.listener == null || enabled) {
			return;
		}
		holder.listener.onLocationClick(holder.getBindPosition());
	}
}
