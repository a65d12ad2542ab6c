/*
 * Keeps GuideActivity's start button visible only on the last guide page; the scroll callbacks do
 * nothing.
 */
package com.qz.lockmsg.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;
    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // the start button is shown only on the last guide page
        if (position == 3) {
            activity.mBtnStart.setVisibility(View.VISIBLE);
        } else {
            activity.mBtnStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
