/*
 * Sets a tab icon on the UI thread once MainIconLoader has built it: the prepared
 * StateListDrawable becomes the background of the loader's iconView.
 */
package com.qz.lockmsg.ui.main.act;

import android.graphics.drawable.StateListDrawable;

import com.qz.lockmsg.R;

class MainIconApplier implements Runnable {
    final MainIconLoader holder;
    final String normalIconUrl;
    final String clickIconUrl;
    final StateListDrawable drawable;

    MainIconApplier(MainIconLoader loader, String normalIconUrl, String clickIconUrl, StateListDrawable drawable) {
        holder = loader;
        this.normalIconUrl = normalIconUrl;
        this.clickIconUrl = clickIconUrl;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // Only when both URLs are null does the view fall back to the default_s mipmap; if just
        // one is null, the built drawable is still applied.
        if (normalIconUrl == null && clickIconUrl == null) {
            holder.iconView.setBackgroundResource(R.mipmap.default_s);
        } else {
            holder.iconView.setBackground(drawable);
        }
    }
}
