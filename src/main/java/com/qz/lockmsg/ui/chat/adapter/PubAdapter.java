/*
 * Lays out a list of public-content entries as one card. The first entry uses a head layout, the
 * last uses a foot layout, and those in between use a center layout. getItemViewType picks the
 * type from the position and the item count, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then fills images and text by checking the holder's class. Tapping any row
 * opens its URL in WebViewActivity.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.PubContentBean;
import com.qz.lockmsg.ui.chat.adapter.holder.PubCenterViewHolder;
import com.qz.lockmsg.ui.chat.adapter.holder.PubFootViewHolder;
import com.qz.lockmsg.ui.chat.adapter.holder.PubHeadViewHolder;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.util.Utils;

import java.util.List;

/**
 * 公共消息接口 adapter
 */

public class PubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three type ids must stay distinct. onCreateViewHolder compares only against headType and
     * centerType and sends every other id to the foot layout.
     */
    private int headType = 0;

    private int centerType = 1;

    private int footType = 2;

    private Context context;

    private List<PubContentBean> items;

    public PubAdapter(List<PubContentBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headType;
        } else if (position == getItemCount() - 1 && getItemCount() != 2) {
            return footType;
        }
        return centerType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The URL is read once at bind time and captured by each click lambda below.
        final String url = items.get(position).getUrl();
        if (holder instanceof PubHeadViewHolder) {
            PubHeadViewHolder headViewHolder = (PubHeadViewHolder) holder;
            // The corner value is 7 dp, converted to pixels for the current screen.
            ImageLoaderUtils.setRoundedImage(items.get(position).getImg(), Utils.dp2px(context, 7.0F),
                    3, 0, headViewHolder.mIvHead);
            headViewHolder.mTvHeadTitle.setText(items.get(position).getDraft());
            headViewHolder.tvTitle.setText(items.get(position).getTitle());
            headViewHolder.tvDesc.setText(items.get(position).getDraft());

            // With one entry the head shows mLlHead and hides mTvHeadTitle; with more entries it
            // does the reverse.
            if (getItemCount() == 1) { // 当只有一条数据时
                headViewHolder.mLlHead.setVisibility(View.VISIBLE);
                headViewHolder.mTvHeadTitle.setVisibility(View.GONE);
            } else {
                headViewHolder.mTvHeadTitle.setVisibility(View.VISIBLE);
                headViewHolder.mLlHead.setVisibility(View.GONE);
            }
            headViewHolder.itemView.setOnClickListener((View v) -> openWebPage(v, url));
        } else if (holder instanceof PubCenterViewHolder) {
            PubCenterViewHolder centerViewHolder = (PubCenterViewHolder) holder;
            loadCircleImage(centerViewHolder.mIvCenter, items.get(position).getImg());
            centerViewHolder.mTvCenterTitle.setText(items.get(position).getDraft());
            centerViewHolder.itemView.setOnClickListener((View v) -> {
                openWebPage(v, url);
            });
        } else if (holder instanceof PubFootViewHolder) {
            PubFootViewHolder footViewHolder = (PubFootViewHolder) holder;
            loadCircleImage(footViewHolder.mIvFooter, items.get(position).getImg());
            footViewHolder.mTvFootTitle.setText(items.get(position).getDraft());
            footViewHolder.itemView.setOnClickListener((View v) -> openWebPage(v, url));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int type = viewType;
        if (type == headType) {
            View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_icon_head, parent, false);
            return new PubHeadViewHolder(headView);
        } else if (type == centerType) {
            View centerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_icon_center, parent, false);
            return new PubCenterViewHolder(centerView);
        } else {
            View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pub_foot, parent, false);
            return new PubFootViewHolder(footView);
        }
    }

    private void loadCircleImage(ImageView view, String url) {
        ImageLoaderUtils.displayCircleImage(context, view, url, null, 0, false);
    }

    /**
     * Does nothing for an empty or null URL. Otherwise it starts WebViewActivity from the tapped
     * view's context and passes the URL under the "url" extra.
     */
    void openWebPage(View view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(view.getContext(), WebViewActivity.class);
            intent.putExtra("url", url);
            view.getContext().startActivity(intent);
        }
    }
}
