/*
 * Backs a grid of album photos and videos with a list of AlbumPhoto entries plus a separate list
 * of the ones the user has selected. getView sets each cell's check icon from that selection,
 * attaches a click listener to the thumbnail, and shows a video's thumbnail and duration or a
 * photo's own image. AlbumItemClickListener reaches the package-private fields to change the
 * selection through toggleSelection, and an optional AlbumSelectListener can refuse or observe
 * each change. Callers read the outcome through getSelectedPhotos.
 */
package com.qz.lockmsg.ui.pic.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.AlbumPhoto;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AlbumPhotoAdapter extends BaseAdapter {

    private Context context;

    /**
     * May stay null; AlbumItemClickListener then allows every toggle and skips the change
     * callback.
     */
    AlbumPhotoAdapter.AlbumSelectListener selectListener;

    List<AlbumPhoto> photos = new ArrayList<>();

    /**
     * Membership is tested with contains and remove, so it depends on AlbumPhoto's equals; entries
     * keep the order in which they were tapped.
     */
    ArrayList<AlbumPhoto> selectedPhotos;

    public AlbumPhotoAdapter(Context context, List<AlbumPhoto> photos) {
        this.context = context;
        this.selectedPhotos = new ArrayList();
        // A null list keeps the empty list from the field initializer, so getCount returns 0
        // instead of throwing.
        if (photos != null) {
            this.photos = photos;
        }
    }

    @Override
    public int getCount() {
        return this.photos.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are read from photos by index inside this class, not through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int index, View convertView, ViewGroup parent) {
        AlbumItemHolder holder;
        // A recycled cell reuses the holder stored in its tag, which is why the icon and duration
        // text are set again on every bind below.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_album_grid, null);
            holder = new AlbumItemHolder();
            holder.thumbnailView = convertView.findViewById(R.id.ivThumbnail);
            holder.checkView = convertView.findViewById(R.id.mCheckView);
            holder.durationView = convertView.findViewById(R.id.tv_duration);
            convertView.setTag(holder);
        } else {
            holder = (AlbumItemHolder) convertView.getTag();
        }

        if (this.selectedPhotos.contains(this.photos.get(index))) {
            holder.checkView.setImageResource(R.drawable.sl_check_hl);
        } else {
            holder.checkView.setImageResource(R.drawable.albumicon);
        }

        // The thumbnail's tag carries the check ImageView so the click listener can change the
        // icon without looking it up.
        holder.thumbnailView.setTag(holder.checkView);
        holder.thumbnailView.setOnClickListener(new AlbumItemClickListener(this, index));
        String thumbnailPath;
        // Only the exact type "VIDEO" takes this branch; any other value, null included, is shown
        // as a photo and has its duration text emptied so a recycled video cell shows no old
        // duration.
        if ("VIDEO".equals(this.photos.get(index).getType())) {
            thumbnailPath = this.photos.get(index).getThumbnailPath();
            String duration = Utils.long2String(this.photos.get(index).getDuratuin());
            holder.durationView.setText(duration);
        } else {
            holder.durationView.setText("");
            thumbnailPath = this.photos.get(index).getImagePath();
        }

        ImageLoaderUtils.displayImageFileWithTailor(this.context, holder.thumbnailView, thumbnailPath, null, R.drawable.defualt_homepage, false);
        return convertView;
    }

    public void setAlbumSelectListener(AlbumPhotoAdapter.AlbumSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Returns the field itself, so changes made by the caller change what the grid marks as
     * selected.
     */
    public ArrayList<AlbumPhoto> getSelectedPhotos() {
        return this.selectedPhotos;
    }

    /**
     * Adds the photo when absent and removes the first equal entry otherwise; it redraws nothing,
     * so the caller must update the icon.
     */
    final void toggleSelection(int position) {
        AlbumPhoto photo = this.photos.get(position);
        if (!this.selectedPhotos.contains(photo)) {
            this.selectedPhotos.add(photo);
        } else {
            this.selectedPhotos.remove(photo);
        }

    }

    /**
     * canSelect is asked before a toggle with the count before it and whether the tap would
     * select; onSelectChanged follows with the count after it.
     */
    public interface AlbumSelectListener {
        boolean canSelect(int selectedCount, boolean select);

        void onSelectChanged(int selectedCount, boolean select);
    }

    private static class AlbumItemHolder {
        private TextView durationView;

        public ImageView thumbnailView;
        public ImageView checkView;
    }
}
