package com.qz.lockmsg.ui.chat.frag;

import android.support.v4.view.ViewPager;

/**
 * Moves the emotion page indicator to the selected page.
 */
class EmotionPageChangeListener implements ViewPager.OnPageChangeListener {
    final ChatEmotionFragment fragment;

    EmotionPageChangeListener(ChatEmotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        fragment.fragmentChatGroup.setCurrent(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
