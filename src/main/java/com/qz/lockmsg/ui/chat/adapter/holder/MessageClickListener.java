/*
 * Click handler that, only when enabled is false, calls holder.listener.onAvatarClick. It passes
 * the constant 1, the bind position read at click time, and the MessageBean captured at
 * construction.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

import com.qz.lockmsg.model.bean.MessageBean;

class MessageClickListener implements View.OnClickListener {

	final ChatSendViewHolder holder;
	final boolean enabled;
	final MessageBean message;

	MessageClickListener(ChatSendViewHolder holder, boolean enabled, MessageBean message) {
		this.holder = holder;
		this.enabled = enabled;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		if (!enabled) {
			holder.listener.onAvatarClick(1, holder.getBindPosition(), message);
		}
	}
}
