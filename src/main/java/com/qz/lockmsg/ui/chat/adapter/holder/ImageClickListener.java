/*
 * Click handler that, when enabled is false, reports a picture click to holder.listener. It passes
 * the holder's chatItemContentImage view and current bind position; when enabled is true it does
 * nothing.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

class ImageClickListener implements View.OnClickListener {

	final ChatSendViewHolder holder;
	final boolean enabled;

	ImageClickListener(ChatSendViewHolder holder, boolean enabled) {
		this.holder = holder;
		this.enabled = enabled;
	}

	@Override
	public void onClick(View view) {
		if (!enabled) {
			holder.listener.onPictureClick((View) holder.chatItemContentImage, holder.getBindPosition());
		}
	}
}
