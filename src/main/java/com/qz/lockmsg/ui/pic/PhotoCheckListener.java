/*
 * Reacts to the check box on the photo preview screen by recording the shown photo's path as
 * checked or unchecked in the activity's selectedPaths map. It then rebuilds the activity's
 * selectedPhotos list from that map and sets the send button's label, colour and clickability to
 * match. It reads and writes the activity's fields directly, so it relies on currentPosition
 * indexing the photo currently on screen.
 */
package com.qz.lockmsg.ui.pic;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.AlbumPhoto;

class PhotoCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PhotoPreviewActivity activity;

    PhotoCheckListener(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String imagePath = activity.photos.get(activity.currentPosition).getImagePath();
        // "1" marks a checked path, "0" an unchecked one
        if (isChecked) {
            activity.selectedPaths.put(imagePath, "1");
        } else {
            activity.selectedPaths.put(imagePath, "0");
        }
        int size = activity.selectedPaths.size();
        int tempNum = 0;
        // selectedPhotos is cleared and refilled by walking photos by index, so its order follows
        // the photo list and not the order in which boxes were checked.
        activity.selectedPhotos.clear();
        for (int i = 0; i < size; ++i) {
            if (activity.selectedPaths.get(activity.photos.get(i).getImagePath()).equals("1")) {
                activity.selectedPhotos.add(activity.photos.get(i));
                ++tempNum;
            }
        }
        if (tempNum > 0) {
            // With three paths flagged "1" the label reads "(3/9)" followed by the send string; 9
            // is written into the text as a fixed number, not computed.
            activity.sendView.setText("(" + tempNum + "/" + 9 + ")" + activity.getString(R.string.send));
            activity.sendView.setTextColor(Color.parseColor("#31B0EC"));
            activity.sendView.setClickable(true);
        } else {
            // With no checked entries, the button goes back to the plain grey label and stops taking
            // clicks.
            activity.sendView.setText(activity.getString(R.string.send));
            activity.sendView.setTextColor(Color.parseColor("#333333"));
            activity.sendView.setClickable(false);
        }

    }
}
