/*
 * RecyclerView row holder exposing an image and a title view. Its constructor hands both fields to
 * ButterKnife, which fills them through PubCenterViewHolder_ViewBinding.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qz.lockmsg.R;

public class PubCenterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_center)
    public ImageView mIvCenter;
    @BindView(R.id.tv_center_title)
    public TextView mTvCenterTitle;


    public PubCenterViewHolder(View convertView) {
        super(convertView);
        // The Unbinder returned here is not kept.
        ButterKnife.bind(this, convertView);
    }
}
