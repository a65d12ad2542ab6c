/*
 * When the guide GIF is ready, this Glide listener adds up the frame delays into one full play
 * time. It then posts message 3 to the fragment's handler after that many milliseconds. Returning
 * false leaves both display and error handling to Glide.
 */
package com.qz.lockmsg.ui.frag;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GuideFrag3Listener implements RequestListener<Integer, GlideDrawable> {
	final GuideFrag_3 frag;

	GuideFrag3Listener(GuideFrag_3 frag) {
		this.frag = frag;
	}

	@Override
	public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
		GifDrawable drawable = (GifDrawable) resource;
		GifDecoder gifDecoder = drawable.getDecoder();
		int duration = 0;
		// For example, frames of 100, 100 and 200 ms give a 400 ms delay before the swap.
		for (int i = 0; i < drawable.getFrameCount(); i++) {
			duration += gifDecoder.getDelay(i);
		}
		frag.handler.sendEmptyMessageDelayed(3, duration);
		return false;
	}

	@Override
	public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
		return false;
	}
}
