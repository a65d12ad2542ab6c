/*
 * Opens PlayVideoActivity for one pager item, passing that item's image path as "videoUrl" and its
 * thumbnail path as "imageUrl". The position is fixed when the listener is built, so each page
 * needs its own instance.
 */
package com.qz.lockmsg.ui.pic;

import android.content.Intent;
import android.view.View;

import com.qz.lockmsg.ui.chat.act.PlayVideoActivity;

class PhotoPlayClickListener implements View.OnClickListener {

    final PhotoPreviewActivity.PhotoPagerAdapter listener;
    final int position;

    PhotoPlayClickListener(PhotoPreviewActivity.PhotoPagerAdapter adapter, int position) {
        this.listener = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(listener.activity, PlayVideoActivity.class);
        intent.putExtra("videoUrl", listener.activity.photos.get(this.position).getImagePath());
        intent.putExtra("imageUrl", listener.activity.photos.get(this.position).getThumbnailPath());
        listener.activity.startActivity(intent);
    }
}
