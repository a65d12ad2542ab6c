package com.qz.lockmsg.base;

import android.view.View;

import com.qz.lockmsg.widget.VerticalBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the entries of a VerticalBannerView: getView makes an item view and setItem fills it
 * with one entry.
 */
public abstract class BaseBannerAdapter<T> {
    private List<T> mData;

    public BaseBannerAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T data);
}
