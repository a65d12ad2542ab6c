/*
 * Click handler that passes the holder's chatItemVoice view and current bind position to
 * holder.listener.onVoiceClick. It does nothing when the listener is null or enabled is true.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

class VoiceClickListener implements View.OnClickListener {

	final ChatSendViewHolder holder;
	final boolean enabled;

	VoiceClickListener(ChatSendViewHolder holder, boolean enabled) {
		this.holder = holder;
		this.enabled = enabled;
	}

	@Override
	public void onClick(View view) {
		if (holder.listener == null || enabled) {
			return;
		}
		holder.listener.onVoiceClick(holder.chatItemVoice, holder.getBindPosition());
	}
}
