/*
 * RecyclerView row holder with five views: an image, three text views and a LinearLayout
 * container. The constructor binds all of them through ButterKnife, so convertView must contain
 * every listed id or construction throws.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qz.lockmsg.R;

public class PubHeadViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_head)
    public ImageView mIvHead;
    @BindView(R.id.tv_head_title)
    public TextView mTvHeadTitle;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.ll_head)
    public LinearLayout mLlHead;

    public PubHeadViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
    }
}
