/*
 * Fills PubCenterViewHolder's two view fields from the row view by id and clears them on unbind. A
 * missing id or wrong view type throws IllegalStateException in the constructor, and a second
 * unbind throws too.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class PubCenterViewHolder_ViewBinding implements Unbinder {
	private PubCenterViewHolder target;

	public PubCenterViewHolder_ViewBinding(PubCenterViewHolder target, View source) {
		this.target = target;

		target.mIvCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'mIvCenter'", ImageView.class);
		target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		PubCenterViewHolder target = this.target;
		// target becomes null after the first call, which is what makes a repeat fail here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvCenter = null;
		target.mTvCenterTitle = null;
	}
}
