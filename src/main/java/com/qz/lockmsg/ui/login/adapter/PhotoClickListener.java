/*
 * Click handler for one album photo that forwards the view, bound position and image path to the
 * adapter's listener if one is set.
 */
package com.qz.lockmsg.ui.login.adapter;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
	final AlbumAdapter adapter;
	final int position;
	final String path;

	PhotoClickListener(AlbumAdapter adapter, int position, String path) {
		this.adapter = adapter;
		this.position = position;
		this.path = path;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null)
			adapter.listener.onItemClick(v, position, path);
	}
}
