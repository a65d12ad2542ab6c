/*
 * ButterKnife binding that fills RelayMsgActivity's four view fields from the given root view,
 * looking up each one by id and failing if it is missing or of the wrong class. unbind nulls those
 * fields and the stored target.
 */
package com.qz.lockmsg.ui.chat.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class RelayMsgActivity_ViewBinding implements Unbinder {
    private RelayMsgActivity target;

    public RelayMsgActivity_ViewBinding(RelayMsgActivity target, View source) {
        this.target = target;

        // Each lookup checks the view against the class passed with it, so a layout change to the
        // view type breaks binding here.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RelayMsgActivity target = this.target;
        // A second unbind throws, since the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvName = null;
        target.recyclerView = null;
        target.rlSearch = null;
    }
}
