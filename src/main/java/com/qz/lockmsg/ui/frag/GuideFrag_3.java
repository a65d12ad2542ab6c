/*
 * Plays the third guide page's GIF once with Glide, bypassing the disk cache, and then swaps in a
 * still end image. The listener times the animation and posts to the handler, which makes the
 * swap. mIvGif must be bound before initEventAndData loads into it.
 */
package com.qz.lockmsg.ui.frag;

import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.BindView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.SimpleFragment;

public class GuideFrag_3 extends SimpleFragment {

	Handler handler = new GuideFrag3Handler(this);

	@BindView(R.id.iv_gif)
	ImageView mIvGif;

	@Override
	protected int getLayoutId() {
		return R.layout.frag_guide_3;
	}

	@Override
	protected void initEventAndData() {
		DrawableTypeRequest<Integer> request = Glide.with(mContext).load(R.drawable.guide_frag_3_gif);
		request.diskCacheStrategy(DiskCacheStrategy.NONE);
		request.listener(new GuideFrag3Listener(this));
		request.into(mIvGif);
	}


}
