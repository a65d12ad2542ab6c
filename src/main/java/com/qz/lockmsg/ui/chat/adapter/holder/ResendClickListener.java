/*
 * Click handler that, when holder.listener is set, asks it to resend the holder's current message
 * at its bind position, both read at click time.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

class ResendClickListener implements View.OnClickListener {

	final ChatSendViewHolder holder;

	ResendClickListener(ChatSendViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.listener != null) {
			holder.listener.onMessageResend(holder.getBindPosition(), holder.message);
		}
	}
}
