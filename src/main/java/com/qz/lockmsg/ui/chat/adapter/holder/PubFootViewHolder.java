/*
 * RecyclerView row holder with a footer image and title. ButterKnife.bind in the constructor fills
 * both public fields from convertView through the matching _ViewBinding class.
 */
package com.qz.lockmsg.ui.chat.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qz.lockmsg.R;

public class PubFootViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_footer)
    public ImageView mIvFooter;
    @BindView(R.id.tv_foot_title)
    public TextView mTvFootTitle;

    public PubFootViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);
    }
}
