/*
 * RecyclerView adapter that shows each AlbumPhoto's image file and reports taps through an
 * optional OnItemClickListener. onCreateViewHolder inflates the item layout and caches its
 * ImageView in the holder; onBindViewHolder loads the photo's path into it and attaches a
 * PhotoClickListener carrying that position and path.
 */
package com.qz.lockmsg.ui.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.AlbumPhoto;
import com.qz.lockmsg.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.PhotoViewHolder> {
	/**
	 * The empty list is replaced by the constructor argument, which may be null.
	 */
	private List<AlbumPhoto> photos = new ArrayList<>();
	private LayoutInflater inflater;
	private Context context;

	public interface OnItemClickListener {
		void onItemClick(View view, int position, String photo);
	}

	/**
	 * Package-private so PhotoClickListener can read it when a tap happens; while it is null, taps
	 * are ignored.
	 */
	OnItemClickListener listener;

	public AlbumAdapter(Context context, List<AlbumPhoto> photos) {
		this.inflater = LayoutInflater.from(context);
		this.photos = photos;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero items, so onBindViewHolder is not reached with a null list.
		return photos != null ? photos.size() : 0;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(PhotoViewHolder holder, final int position) {
		String imagePath = photos.get(position).getImagePath();
		ImageLoaderUtils.displayImageFileWithTailor(context, holder.imageView, imagePath, null, R.drawable.fileupload, false);
		// A new listener is attached on every bind, so a recycled view reports the position and
		// path of the item it currently shows.
		holder.imageView.setOnClickListener(new PhotoClickListener(this, position, imagePath));
	}

	@Override
	public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = inflater.inflate(R.layout.item_album_photo, parent, false);
		PhotoViewHolder holder = new PhotoViewHolder(v);
		// The ImageView is looked up once here and reused on every bind of this holder.
		holder.imageView = (ImageView) v.findViewById(R.id.imag_photo);
		return holder;
	}

	class PhotoViewHolder extends RecyclerView.ViewHolder {
		ImageView imageView;

		public PhotoViewHolder(View itemView) {
			super(itemView);
		}
	}
}
