/*
 * Adds a presenter to SimpleFragment. onViewCreated injects and attaches the presenter before
 * calling super, which binds the views and runs initEventAndData, so setup code already sees an
 * attached mPresenter. onDestroyView detaches the presenter before the views are unbound.
 */
package com.qz.lockmsg.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.di.FragmentComponentImpl;
import com.qz.lockmsg.di.FragmentInjector;
import com.qz.lockmsg.di.module.FragmentHolder;

/**
 * Fragment with a presenter: injects and attaches it before the views are set up.
 */
public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {

    public T mPresenter;

    protected FragmentInjector getFragmentComponent() {
        // Builds a new fragment graph on every call from the app graph, so LockMsgApp.onCreate
        // must already have run.
        return FragmentComponentImpl.builder()
                .setAppComponent(LockMsgApp.getAppComponent())
                .setFragmentModule(new FragmentHolder(this))
                .build();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void stateError() {
        // mContext is set only in onAttach, so a failure reported before attach shows no toast.
        if (mContext != null) {
            Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    protected abstract void initInject();
}
