/*
 * On message 3, which is sent once the guide GIF has played, shows a still end image unless the
 * view is already unbound.
 */
package com.qz.lockmsg.ui.frag;

import android.os.Handler;
import android.os.Message;

import com.qz.lockmsg.R;

class GuideFrag2Handler extends Handler {
	final GuideFrag_2 frag;

	GuideFrag2Handler(GuideFrag_2 frag) {
		this.frag = frag;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 3) {
			if (frag.mIvGif != null) {
				frag.mIvGif.setImageResource(R.drawable.guide_end_2);
			}
		}
	}
}
