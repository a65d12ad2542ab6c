/*
 * Two item views from the adapter are used in turn: mCurrentView shows the entry at mPosition
 * while mNextView waits hidden. Each run fills mNextView with the next entry, slides both views up
 * by the view's height, swaps the two references and posts itself again. setAdapter must come
 * before start, which shows entry 0 and begins posting only when there is more than one entry.
 * stop, and detachment, remove the pending run.
 */
package com.qz.lockmsg.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.qz.lockmsg.base.BaseBannerAdapter;

/**
 * Shows the adapter's entries one at a time; after start() the next entry slides up from below
 * every four seconds, until stop().
 */
public class VerticalBannerView extends FrameLayout implements Runnable {
    private static final long INTERVAL = 4000;
    private static final long ANIM_DURATION = 500;
    private BaseBannerAdapter mAdapter;
    private View mCurrentView;
    private View mNextView;
    private int mPosition;
    /**
     * Prevents a second run from being posted while one is already scheduled.
     */
    private boolean mRunning;

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        stop();
        mAdapter = adapter;
        removeAllViews();
        mCurrentView = adapter.getView(this);
        mNextView = adapter.getView(this);
        // Added last, mCurrentView draws above mNextView.
        addView(mNextView);
        addView(mCurrentView);
        mNextView.setVisibility(View.GONE);
    }

    @SuppressWarnings("unchecked")
    public void start() {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        mPosition = 0;
        mCurrentView.setTranslationY(0);
        mAdapter.setItem(mCurrentView, mAdapter.getItem(0));
        // If the banner is already running, start only resets to entry 0, and the pending run
        // keeps its timing.
        if (!mRunning && mAdapter.getCount() > 1) {
            mRunning = true;
            postDelayed(this, INTERVAL);
        }
    }

    public void stop() {
        removeCallbacks(this);
        mRunning = false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // Returns without posting again, which ends the cycle.
        if (!mRunning || mAdapter.getCount() == 0) {
            return;
        }
        // With 3 entries the positions go 0, 1, 2, 0.
        mPosition = (mPosition + 1) % mAdapter.getCount();
        mAdapter.setItem(mNextView, mAdapter.getItem(mPosition));
        mNextView.setVisibility(View.VISIBLE);
        // Read on each run, so the slide distance follows the current height.
        int h = getHeight();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(mCurrentView, "translationY", 0, -h),
                ObjectAnimator.ofFloat(mNextView, "translationY", h, 0));
        set.setDuration(ANIM_DURATION);
        set.start();
        View old = mCurrentView;
        mCurrentView = mNextView;
        // The old view, now at -h, becomes the next view; the following run moves it from h to 0.
        mNextView = old;
        postDelayed(this, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
