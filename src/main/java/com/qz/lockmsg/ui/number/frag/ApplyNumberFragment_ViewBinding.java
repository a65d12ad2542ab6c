/*
 * Binds and clears the two ButterKnife-injected views of ApplyNumberFragment. The constructor
 * looks up each ID in the given root view and fails if a view is missing or has another type.
 * unbind sets both fields and the stored target back to null.
 */
package com.qz.lockmsg.ui.number.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class ApplyNumberFragment_ViewBinding implements Unbinder {
    private ApplyNumberFragment target;

    public ApplyNumberFragment_ViewBinding(ApplyNumberFragment target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_all_number, "field 'recyclerView'",RecyclerView.class);
    }

    @Override
    public void unbind() {
        ApplyNumberFragment target = this.target;
        if (target == null) {
            // A second unbind call fails here, because the first call cleared the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlBack = null;
        target.recyclerView = null;
    }
}
