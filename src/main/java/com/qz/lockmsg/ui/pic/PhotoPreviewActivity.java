/*
 * Pages full screen through a list of album photos and videos, showing the current index and a
 * selection checkbox per page. readIntentExtras loads the list, the start index and a flag from
 * the launching intent, and marks every item selected in both selectedPaths and selectedPhotos.
 * initViews must run after it, because it sizes the send label and the pager from that list. Each
 * page change calls showPage, which updates the index text and sets the checkbox from
 * selectedPaths. Send posts each entry of selectedPhotos on RxBus and finishes with result code 2.
 */
package com.qz.lockmsg.ui.pic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.rxbus.RxBus;
import com.qz.lockmsg.eyes.Eyes;
import com.qz.lockmsg.model.bean.AlbumPhoto;
import com.qz.lockmsg.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoPreviewActivity extends Activity implements
        View.OnClickListener {

    private RelativeLayout backLayout;
    private ViewPager viewPager;
    private TextView indexText;
    private boolean allowClickFinish = false;
    /**
     * Page to open first; it is reset to 0 when past the end of the list, and -1 hides the index
     * text.
     */
    private int selectedIndex;
    List<AlbumPhoto> photos = new ArrayList<>();
    TextView sendView;

    List<AlbumPhoto> selectedPhotos = new ArrayList<>();
    private CheckBox checkBox;

    /**
     * Keyed by image path; the value 1 marks a path as selected, and showPage reads it to set the
     * checkbox.
     */
    Map<String, String> selectedPaths = new HashMap<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_send:
                // With nothing selected the tap is ignored. Otherwise each selected item is posted
                // to RxBus in turn before result 2 tells LocalPhotoSelectorActiviy to close too.
                if (selectedPhotos.size() > 0) {
                    for (int i = 0; i < selectedPhotos.size(); i++) {
                        RxBus.getInstance().post(selectedPhotos.get(i));
                    }
                    setResult(2, new Intent());
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        // Extras must be read before initViews, which uses photos and selectedIndex.
        readIntentExtras();
        initViews();
    }

    public void readIntentExtras() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            selectedIndex = data.getInt("extra_selected_index", 0);
            photos = data.getParcelableArrayList("extra_photo_list");
            allowClickFinish = data.getBoolean("extra_isallow_click_finish",
                    true);

            if (photos != null) {
                // Example: an index of 5 with 3 photos is reset to 0, while a negative index is
                // left as it is.
                if (photos.size() <= selectedIndex) {
                    selectedIndex = 0;
                }
                for (int i = 0; i < photos.size(); i++) {
                    // Every item passed in starts out selected, both by path and in the selection
                    // list.
                    selectedPaths.put(photos.get(i).getImagePath(), "1");
                    selectedPhotos.add(photos.get(i));
                }
            } else {
                // A missing list becomes empty so later size checks work; with no extras at all,
                // photos keeps its initial empty list.
                photos = new ArrayList<AlbumPhoto>();
            }
        }
    }

    public void initViews() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        viewPager = (ViewPager) findViewById(R.id.pager);
        checkBox = (CheckBox) findViewById(R.id.photo_send_checkbox);
        checkBox.setChecked(true);// 默认选中
        indexText = (TextView) findViewById(R.id.number_text);
        sendView = (TextView) findViewById(R.id.tv_send);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        backLayout.setOnClickListener(this);
        sendView.setOnClickListener(this);
        // The label counts every passed photo, so 4 photos show (4/9) before the send text.
        sendView.setText("(" + this.photos.size() + "/" + 9 + ")" + getString(R.string.selece_send));
        sendView.setTextColor(Color.parseColor("#31B0EC"));
        sendView.setClickable(true);

        if (selectedIndex == -1) {
            indexText.setVisibility(View.GONE);
        }
        // The pager is set up only when there is at least one photo, and showPage is called
        // directly so the index and checkbox match the starting page before any swipe.
        if (photos != null && photos.size() > 0) {
            viewPager.setAdapter(new PhotoPagerAdapter());
            viewPager.setOnPageChangeListener(new PageChangeListener());
            viewPager.setCurrentItem(selectedIndex);
            showPage(viewPager.getCurrentItem());
        }

        checkBox.setOnCheckedChangeListener(new PhotoCheckListener(this));
    }

    public void showPage(int position) {
        currentPosition = position;
        if (photos != null && photos.size() > position) {
            // The label is one-based and uses the pager's current item, so page index 2 of 5
            // photos shows 3/5.
            indexText.setText((viewPager.getCurrentItem() + 1) + "/"
                    + photos.size());
            // readIntentExtras enters each path in selectedPaths; any value other than 1 unticks
            // the box.
            if (selectedPaths.get(photos.get(position).getImagePath()).equals("1"))
                checkBox.setChecked(true);
            else
                checkBox.setChecked(false);
        }
    }

    int currentPosition;

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Runs on each page change and keeps the index text and checkbox in step with the
            // photo shown.
            showPage(position);
        }
    }

    final class PhotoPagerAdapter extends PagerAdapter {
        final PhotoPreviewActivity activity = PhotoPreviewActivity.this;

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return photos == null ? 0 : photos.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager destroy and rebuild its pages on
            // notifyDataSetChanged instead of keeping the existing ones.
            return android.support.v4.view.PagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(PhotoPreviewActivity.this,
                    R.layout.item_pager_image, null);
            ProgressBar progressBar = (ProgressBar) view
                    .findViewById(R.id.progress);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            ImageView mIvPhotoPlay = (ImageView) view
                    .findViewById(R.id.iv_photo_play);
            imageView.setVisibility(View.VISIBLE);
            // The type picks the image source. PIC shows the image path with the play icon hidden.
            // VIDEO shows the thumbnail with the play icon and a click handler on the image. Any
            // other type leaves url empty.
            String type = photos.get(position).getType();
            String url = "";
            if ("PIC".equals(type)) {
                url = photos.get(position).getImagePath();
                mIvPhotoPlay.setVisibility(View.GONE);
            } else if ("VIDEO".equals(type)) {
                mIvPhotoPlay.setVisibility(View.VISIBLE);
                url = photos.get(position).getThumbnailPath();
                imageView.setOnClickListener(new PhotoPlayClickListener(this, position));
            }
            imageView.setTag(R.id.progress, progressBar);
            if (!TextUtils.isEmpty(url) && !url.startsWith("http://")
                    && !url.startsWith("file://") && !url.startsWith("https://")) {
                url = "file://" + url;
            }
            ImageLoaderUtils.displayImage(PhotoPreviewActivity.this, imageView,
                    url, null, R.drawable.bg_gray, false);
            // The page must be added to the container and returned as the key that
            // isViewFromObject compares against.
            container.addView(view);
            return view;
        }

        /**
         * Sets the image to fit-centre scaling each time the pager checks a page; the page view is
         * also its own key, hence the identity check.
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            ((ImageView) arg0.findViewById(R.id.image))
                    .setScaleType(ImageView.ScaleType.FIT_CENTER);
            return arg0 == arg1;
        }

    }


}
