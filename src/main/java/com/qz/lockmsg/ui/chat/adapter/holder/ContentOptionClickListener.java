/*
 * Click handler that forwards to holder.listener.onFileClick with the stored ContentBean and the
 * bind position read at click time. A null listener or an enabled flag of true makes it do
 * nothing.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;

import com.qz.lockmsg.model.bean.ContentBean;

class ContentOptionClickListener implements View.OnClickListener {

	final ChatSendViewHolder holder;
	final boolean enabled;
	final ContentBean content;

	ContentOptionClickListener(ChatSendViewHolder holder, boolean enabled, ContentBean content) {
		this.holder = holder;
		this.enabled = enabled;
		this.content = content;
	}

	@Override
	public void onClick(View view) {
		if (holder.listener == null || enabled) {
			return;
		}
		holder.listener.onFileClick(holder.getBindPosition(), content);
	}
}
