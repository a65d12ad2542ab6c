/*
 * Switches one horizontal member cell between a loaded avatar image and a fallback of letters over
 * a colored shape, driven by Universal Image Loader callbacks. The adapter, holder and position
 * are captured when the load starts, and the fallback reads the member at that position from the
 * adapter's sortList.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AvatarLoadingListener implements ImageLoadingListener {
    final MemberHAdapter adapter;
    final MemberHAdapter.HorizontalViewHolder holder;
    final int position;

    AvatarLoadingListener(MemberHAdapter adapter, MemberHAdapter.HorizontalViewHolder horizontalViewHolder, int position) {
        this.adapter = adapter;
        this.holder = horizontalViewHolder;
        this.position = position;
    }

    @Override
    public void onLoadingStarted(String str, View view) {
    }

    // falls back to the letters on a colored background when the avatar can't be loaded
    @Override
    public void onLoadingFailed(String str, View view, FailReason failReason) {
        this.holder.subtitleView.setText(this.adapter.sortList.get(this.position).getLetters());
        this.holder.subtitleView.setVisibility(0);
        // getColor() must return a string Color.parseColor accepts, such as #RRGGBB, or this
        // throws IllegalArgumentException.
        this.holder.shapeAvatarView.setBackgroundColor(Color.parseColor(this.adapter.sortList.get(this.position).getColor()));
        this.holder.shapeAvatarView.setVisibility(0);
        // Visibility 4 is INVISIBLE, so the image keeps its layout space while hidden.
        this.holder.avatarView.setVisibility(4);
    }

    @Override
    public void onLoadingComplete(String str, View view, Bitmap bitmap) {
        this.holder.subtitleView.setVisibility(4);
        this.holder.shapeAvatarView.setVisibility(4);
        this.holder.avatarView.setVisibility(0);
    }

    @Override
    public void onLoadingCancelled(String str, View view) {
    }
}
