/*
 * PagerAdapter whose pages are ready-made GridViews. instantiateItem adds the view at a position
 * to the ViewPager and returns that same view as the page key, and destroyItem removes it.
 * isViewFromObject therefore matches by identity.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

public class EmotionPagerAdapter extends PagerAdapter {

    /**
     * GridView数据源
     */
    private List<GridView> views;

    public EmotionPagerAdapter(List<GridView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The position must still index the same GridView that was added, so the list should not
     * change while its pages are shown.
     */
    @Override
    public void destroyItem(ViewGroup viewPager, int position, Object object) {
        ((ViewPager) viewPager).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup viewPager, int position) {
        ((ViewPager) viewPager).addView(views.get(position));
        return views.get(position);
    }


}
