/*
 * Click handler that calls holder.listener.onSelectToggle with the holder's bind position at click
 * time. It has no flag and does nothing only when the listener is null.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

import com.qz.lockmsg.model.bean.MessageBean;

class MessageItemClickListener implements View.OnClickListener {

	final ChatSendViewHolder holder;
	final MessageBean message;

	MessageItemClickListener(ChatSendViewHolder holder, MessageBean message) {
		this.holder = holder;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onSelectToggle(holder.getBindPosition());
		}
	}
}
