package com.qz.lockmsg.ui.chat.act;

import android.support.v4.view.ViewPager;

/**
 * Keeps the preview's position on the shown page, so the save button saves that picture.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final PicPreviewActivity activity;

    PageChangeListener(PicPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
