/*
 * FragmentPagerAdapter over a list of fragments: page i is fragments.get(i), and a null list gives
 * zero pages. The list is kept by reference, so later changes to it change what the pager serves.
 */
package com.qz.lockmsg.ui.chat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> fragments;

    public CommonFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments.get(pos);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

}
