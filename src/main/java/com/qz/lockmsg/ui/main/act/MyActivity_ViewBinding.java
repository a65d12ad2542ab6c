/*
 * Wires MyActivity's view fields to views found under a given root view and clears them again,
 * through ButterKnife's Unbinder interface. The constructor looks up each id under source and
 * casts the result to the field's type. unbind nulls the same fields so the activity stops holding
 * the views, and it may run only once per binding object.
 */
package com.qz.lockmsg.ui.main.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qz.lockmsg.R;

public class MyActivity_ViewBinding implements Unbinder {
    private MyActivity target;

    /**
     * Each lookup is required: a missing id or a view of another class fails with an exception
     * naming the field, so source must contain all six ids.
     */
    public MyActivity_ViewBinding(MyActivity target, View source) {
        this.target = target;

        target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_head, "field 'mIvHeadIcon'", ImageView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlItem = null;
        target.mTvName = null;
        target.mIvHeadIcon = null;
        target.llPhone = null;
        target.mTvBalance = null;
        target.mRecyclerView = null;
    }
}
