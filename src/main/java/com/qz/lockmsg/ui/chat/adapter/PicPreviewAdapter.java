/*
 * Feeds a pager of image previews. Each list entry is a JSON string that is parsed into a
 * ContentBean. Its URL is switched to the "_m" variant and loaded into a freshly inflated page.
 * Taps go to a PicPreviewClickListener that receives this adapter. Returning POSITION_NONE makes
 * the pager rebuild every page after notifyDataSetChanged.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.ContentBean;
import com.qz.lockmsg.util.GsonUtils;
import com.qz.lockmsg.util.ImageLoaderUtils;

import java.util.List;

/**
 * 图片直接预览adapter
 */

public class PicPreviewAdapter extends PagerAdapter {

    private List<String> urls; 

    PreviewClickListener clickListener;

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object o) {
        viewGroup.removeView((View) o);
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup group, int position) {
        View view = View.inflate(group.getContext(), R.layout.item_preview_image, null);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        imageView.setVisibility(View.VISIBLE);

        String url;
        String content = urls.get(position);
        if (!TextUtils.isEmpty(content)) {
            url = GsonUtils.getResponse(content, ContentBean.class).getUrl();
            // Example: "a/b.jpg" becomes "a/b_m.jpg", and a URL with neither extension is kept as
            // is. String.replace changes every occurrence, and .jpg is checked before .png.
            url = url.contains(".jpg") ? url.replace(".jpg", "_m.jpg") : url.contains(".png") ? url.replace(".png", "_m.png") : url;
        } else {
            // An empty entry is not parsed and loads an empty URL with the default picture
            // resource.
            url = "";
        }

        // The progress bar is stored on the image view under the progress id, so code that holds
        // only the image view can still reach it.
        imageView.setTag(R.id.progress, progressBar);
        ImageLoaderUtils.displayImage(group.getContext(), imageView, url, null, R.drawable.aio_pic_default, false);
         group.addView(view);

        imageView.setOnClickListener(new PicPreviewClickListener(this));
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Besides the identity check, each call resets the page image's scale type to FIT_CENTER.
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return view == o;
    }

    public void setOnClickListener(PreviewClickListener listener) {
        this.clickListener = listener;
    }

    public interface PreviewClickListener {
        void onClick();
    }

    public PicPreviewAdapter(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
