/*
 * Binds BindSuccessActivity's result text and confirm button from the given root, and clears both
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.qz.lockmsg.ui.my.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class BindSuccessActivity_ViewBinding implements Unbinder {
    private BindSuccessActivity target;

    public BindSuccessActivity_ViewBinding(BindSuccessActivity target, View source) {
        this.target = target;

        // Either lookup throws if the id is absent or the view is not a TextView.
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        BindSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResult = null;
        target.tvConfirm = null;
    }
}
