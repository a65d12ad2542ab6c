/*
 * Switches a contact row between its loaded picture and a letter placeholder. SortAdapter hands
 * one of these to ImageLoaderUtils.displayCircleImage each time a row is bound, and Universal
 * Image Loader calls it back. On failure, the row's letters show on a placeholder tinted with the
 * row's colour and the picture is hidden. On success it is the reverse, and start or cancel leave
 * the views as they are.
 */
package com.qz.lockmsg.ui.main.frag.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AvatarLoadingListener implements ImageLoadingListener {
    final SortAdapter mAdapter;
    final SortAdapter.ViewHolder mViewHolder;
    final String mLetters;
    final String mColor;

    AvatarLoadingListener(SortAdapter adapter, SortAdapter.ViewHolder holder,String letters, String color) {
        mAdapter = adapter;
        mViewHolder = holder;
        mLetters = letters;
        mColor = color;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        mViewHolder.statusText.setText(mLetters);
        mViewHolder.statusText.setVisibility(View.VISIBLE);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so mColor
        // must be a colour string it accepts.
        mViewHolder.placeholderAvatar.setBackgroundColor(Color.parseColor(mColor));
        mViewHolder.placeholderAvatar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        mViewHolder.avatarImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        mViewHolder.statusText.setVisibility(View.INVISIBLE);
        mViewHolder.placeholderAvatar.setVisibility(View.INVISIBLE);
        mViewHolder.avatarImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
