/*
 * Looks up iv_footer and tv_foot_title under the source view into PubFootViewHolder, throwing
 * IllegalStateException if either is absent or of another type. unbind nulls both and may run only
 * once.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class PubFootViewHolder_ViewBinding implements Unbinder {
	private PubFootViewHolder target;

	public PubFootViewHolder_ViewBinding(PubFootViewHolder target, View source) {
		this.target = target;

		target.mIvFooter = Utils.findRequiredViewAsType(source, R.id.iv_footer, "field 'mIvFooter'", ImageView.class);
		target.mTvFootTitle = Utils.findRequiredViewAsType(source, R.id.tv_foot_title, "field 'mTvFootTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		PubFootViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so that a second unbind fails at the check above.
		this.target = null;

		target.mIvFooter = null;
		target.mTvFootTitle = null;
	}
}
