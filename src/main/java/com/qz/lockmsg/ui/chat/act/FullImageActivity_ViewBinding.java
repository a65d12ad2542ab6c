/*
 * Binds FullImageActivity's image and layout fields to views looked up by id in the given root,
 * failing if either view is missing or has the wrong type. unbind nulls both fields and the
 * target, and a second unbind throws IllegalStateException.
 */
package com.qz.lockmsg.ui.chat.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class FullImageActivity_ViewBinding implements Unbinder {
    private FullImageActivity target;

    public FullImageActivity_ViewBinding(FullImageActivity target, View source) {
        this.target = target;

        target.fullImage = Utils.findRequiredViewAsType(source, R.id.full_image, "field 'fullImage'", ImageView.class);
        target.fullLay = Utils.findRequiredViewAsType(source, R.id.full_lay, "field 'fullLay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FullImageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fullImage = null;
        target.fullLay = null;
    }
}
