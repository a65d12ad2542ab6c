/*
 * Binds the pager and the save icon of PicPreviewActivity by view id. unbind clears both fields,
 * so the activity no longer refers to the views.
 */
package com.qz.lockmsg.ui.chat.act;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class PicPreviewActivity_ViewBinding implements Unbinder {
    private PicPreviewActivity target;

    public PicPreviewActivity_ViewBinding(PicPreviewActivity target, View source) {
        this.target = target;

        // Throws, with the quoted field name in the message, when the id is missing from the
        // layout or the view has a different type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pic, "field 'mViewPager'", ViewPager.class);
        target.ivSavePic = Utils.findRequiredViewAsType(source, R.id.iv_save_pic, "field 'ivSavePic'", ImageView.class);
    }

    @Override
    public void unbind() {
        PicPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.ivSavePic = null;
    }
}
