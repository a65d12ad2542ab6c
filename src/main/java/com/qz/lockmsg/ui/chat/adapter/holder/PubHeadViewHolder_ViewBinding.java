/*
 * Binds the five PubHeadViewHolder fields from the source view by id and casts each to its
 * declared class. unbind sets them to null so the holder no longer references its views.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class PubHeadViewHolder_ViewBinding implements Unbinder {
	private PubHeadViewHolder target;

	/**
	 * Lookups run in field order. If tv_desc were missing, mIvHead, mTvHeadTitle and tvTitle would
	 * already be set when IllegalStateException escapes, and no binding would exist to clear them.
	 */
	public PubHeadViewHolder_ViewBinding(PubHeadViewHolder target, View source) {
		this.target = target;

		target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
		target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
		target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		PubHeadViewHolder target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvHead = null;
		target.mTvHeadTitle = null;
		target.tvTitle = null;
		target.tvDesc = null;
		target.mLlHead = null;
	}
}
