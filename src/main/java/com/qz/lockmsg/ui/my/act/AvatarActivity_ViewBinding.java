/*
 * Connects AvatarActivity's three view fields to the views with matching ids inside a given root
 * view, and clears them again on unbind.
 */
package com.qz.lockmsg.ui.my.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class AvatarActivity_ViewBinding implements Unbinder {
    private AvatarActivity target;

    public AvatarActivity_ViewBinding(AvatarActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error.
        target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
        target.mIvPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mIvPoint'", ImageView.class);
        target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        AvatarActivity target = this.target;
        // A second unbind throws, because the target is cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlBack = null;
        target.mIvPoint = null;
        target.mIvHeadIcon = null;
    }
}
