/*
 * Base class for subscribers; subclasses supply onNext. onError logs the failure and calls
 * stateError on the view, unless the view is null or the subscriber was built with
 * isShowErrorState false. onComplete does nothing.
 */
package com.qz.lockmsg.widget;

import android.util.Log;

import com.qz.lockmsg.base.BaseView;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber for the presenters' requests: a failure is logged and reported to the view.
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private final BaseView mView;
    private boolean isShowErrorState = true;

    protected CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    protected CommonSubscriber(BaseView view, boolean isShowErrorState) {
        this.mView = view;
        this.isShowErrorState = isShowErrorState;
    }

    @Override
    public void onError(Throwable e) {
        Log.e("CommonSubscriber", "request failed", e);
        if (mView != null && isShowErrorState) {
            mView.stateError();
        }
    }

    @Override
    public void onComplete() {
    }
}
