/*
 * Click handler that calls holder.listener.onTextClick with the current bind position, only when
 * the enabled flag is false.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

class SendActionClickListener implements View.OnClickListener {

	final ChatSendViewHolder holder;
	final boolean enabled;

	SendActionClickListener(ChatSendViewHolder holder, boolean enabled) {
		this.holder = holder;
		this.enabled = enabled;
	}

	@Override
	public void onClick(View v) {
		if (!enabled) {
			holder.listener.onTextClick(holder.getBindPosition());
		}
	}
}
