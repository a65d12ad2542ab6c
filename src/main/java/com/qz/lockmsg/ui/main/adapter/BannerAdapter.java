/*
 * Banner adapter for ad entries. getView inflates banner_item, and setItem fills it by notice
 * type, showing either text with its icon or a loaded image. setItem then attaches a
 * BannerClickListener that reports the entry's action URL to the listener set through
 * setOnClickListener.
 */
package com.qz.lockmsg.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.base.BaseBannerAdapter;
import com.qz.lockmsg.model.bean.AdsContentBean;
import com.qz.lockmsg.util.ImageLoaderUtils;
import com.qz.lockmsg.widget.VerticalBannerView;

import java.util.ArrayList;

public class BannerAdapter extends BaseBannerAdapter<AdsContentBean> {
    OnBannerClickListener listener;

    public interface OnBannerClickListener {
        void onClick(String url);
    }

    public BannerAdapter(ArrayList<AdsContentBean> list) {
        super(list);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // Inflated with no parent, so the root's layout parameters from the XML are not applied.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item, null);
    }

    public void setOnClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setItem(View view, AdsContentBean contentBean) {
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        ImageView iconIv = (ImageView) view.findViewById(R.id.discovery_item_icon_iv);
        ImageView bannerIv = (ImageView) view.findViewById(R.id.iv_banner);

        // Only "text" and "img" change visibilities; any other notice type leaves the three views
        // as they already were.
        if ("text".equals(contentBean.getNoticetype())) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(contentBean.getTextcontent());
            iconIv.setVisibility(View.VISIBLE);
            bannerIv.setVisibility(View.GONE);
        } else if ("img".equals(contentBean.getNoticetype())) {
            bannerIv.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(view.getContext(), bannerIv, contentBean.getImgcontent(), null, 0, false);
            textView.setVisibility(View.GONE);
            iconIv.setVisibility(View.GONE);
        }

        // Each call installs a new listener, replacing any listener an earlier item set on this
        // view.
        final String url = contentBean.getActionurl();
        view.setOnClickListener(new BannerClickListener(this, url));
    }
}
