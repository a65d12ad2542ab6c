/*
 * Base fragment without a presenter. It keeps the context from onAttach, inflates getLayoutId in
 * onCreateView, binds the views in onViewCreated and then calls initEventAndData, and unbinds the
 * views in onDestroyView.
 */
package com.qz.lockmsg.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment without a presenter: inflates its layout, binds the views, then sets up its data.
 */
public abstract class SimpleFragment extends Fragment {

    protected Context mContext;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        // Runs after binding, so subclasses can use their bound views here.
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnBinder is null if onViewCreated never ran for this view.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
