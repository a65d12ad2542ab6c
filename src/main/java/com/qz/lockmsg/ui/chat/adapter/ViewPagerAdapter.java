/*
 * Pages through a set of prebuilt GridView pages. setPages copies the given views into its own
 * list and redraws. instantiateItem attaches the stored view itself and returns it as the page
 * key, so isViewFromObject is a plain identity check. POSITION_NONE makes the pager rebuild all
 * pages after setPages.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * setPages refills this list in place and never replaces it.
     */
    private List<GridView> pages = new ArrayList<>();

    public void setPages(List<GridView> pages) {
        if (this.pages.size() > 0) {
            this.pages.clear();
        }
        this.pages.addAll(pages);
        notifyDataSetChanged();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
