/*
 * Supplies square emoji cells for a grid page, one per emotion key followed by one extra delete
 * cell, and maps each key to a drawable through EmotionUtils.EMOTION_STATIC_MAP.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.util.EmotionUtils;

import java.util.List;

public class EmotionGridAdapter extends BaseAdapter {

    private Context context;
    private List<String> emotions;
    private int size;

    public EmotionGridAdapter(Context context, List<String> emotions, int size) {
        this.context = context;
        this.emotions = emotions;
        this.size = size;
    }

    @Override
    public int getCount() {
        // The extra count is the delete cell; with three emotions, positions 0 to 2 are emojis and
        // position 3 is delete.
        return emotions.size() + 1;
    }

    @Override
    public String getItem(int position) {
        return emotions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        // With a size of 96 this pads 12 on each side, leaving a 72 square for the icon.
        imageView.setPadding(size / 8, size / 8, size / 8, size / 8);// 设置边距
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        // the last cell is the delete button
        if (position == getCount() - 1) {
            imageView.setImageResource(R.drawable.ic_del_selector);
        } else {
            String emotion = emotions.get(position);
            // Every key in emotions must be present in the map; a missing key returns null and the
            // unboxing throws.
            imageView.setImageResource(EmotionUtils.EMOTION_STATIC_MAP.get(emotion).intValue());
        }
        return imageView;
    }
}
