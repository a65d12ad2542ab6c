/*
 * Injects and releases the four ButterKnife-bound views of LocalPhotoSelectorActiviy. The
 * constructor resolves each ID in the given root view and fails if a view is missing or has the
 * wrong type, so the layout must contain all four. unbind clears the fields and the stored target
 * so the activity's views are no longer held here.
 */
package com.qz.lockmsg.ui.pic;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class LocalPhotoSelectorActiviy_ViewBinding implements Unbinder {
    private LocalPhotoSelectorActiviy target;

    public LocalPhotoSelectorActiviy_ViewBinding(LocalPhotoSelectorActiviy target, View source) {
        this.target = target;

        target.mGv = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'mGv'", GridView.class);
        target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        target.mTvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
        target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    }

    @Override
    public void unbind() {
        LocalPhotoSelectorActiviy target = this.target;
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGv = null;
        target.mRlBack = null;
        target.mTvPreview = null;
        target.mTvSend = null;
    }
}
