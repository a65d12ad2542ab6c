/*
 * Keeps the attached view in mView and collects every subscription in one CompositeDisposable,
 * which is created on first use. detachView drops the view and disposes all collected
 * subscriptions, so none outlives the screen.
 */
package com.qz.lockmsg.base;

import com.qz.lockmsg.rxbus.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Presenter that keeps its subscriptions and disposes them all when the view detaches.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected CompositeDisposable mCompositeDisposable;

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            // clear rather than dispose keeps the container usable, so a presenter attached again
            // can add new subscriptions.
            mCompositeDisposable.clear();
        }
    }

    protected void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    protected <U> void addRxBusSubscribe(Class<U> eventType, Consumer<U> act) {
        // The bus subscription is tracked like any other, so it ends with detachView.
        addSubscribe(RxBus.getInstance().subscribe(eventType, act));
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }
}
