/*
 * Handles a tap on one album grid thumbnail: it works out whether the tap would select or
 * deselect, lets the adapter's AlbumSelectListener refuse it, toggles the adapter's selection and
 * swaps the check icon. The tapped view's tag must hold the check ImageView, which
 * AlbumPhotoAdapter.getView puts there.
 */
package com.qz.lockmsg.ui.pic.grid;

import android.view.View;
import android.widget.ImageView;

import com.qz.lockmsg.R;

class AlbumItemClickListener implements View.OnClickListener {
    final AlbumPhotoAdapter adapter;
    final int position;

    AlbumItemClickListener(AlbumPhotoAdapter adapter, int index) {
        this.adapter = adapter;
        this.position = index;
    }

    @Override
    public void onClick(View theView) {
        // curSelect is true when the photo is not yet in the selection, meaning this tap asks to
        // select it.
        boolean curSelect = !this.adapter.selectedPhotos.contains(this.adapter.photos.get(this.position));
        if (this.adapter.selectListener == null || this.adapter.selectListener.canSelect(this.adapter.selectedPhotos.size(), curSelect)) {
            this.adapter.toggleSelection(this.position);
            ImageView checkView = (ImageView) theView.getTag();
            if (curSelect) {
                checkView.setImageResource(R.drawable.sl_check_hl);
            } else {
                checkView.setImageResource(R.drawable.albumicon);
            }
        }

        // This callback runs even when canSelect refused, so it then reports the unchanged count
        // together with the requested direction.
        if (this.adapter.selectListener != null) {
            this.adapter.selectListener.onSelectChanged(this.adapter.selectedPhotos.size(), curSelect);
        }

    }
}
