/*
 * Draws a row of page dots. setViewPager binds the view to one ViewPager and reads its current
 * page; onPageSelected then moves the highlight and redraws. All three pager callbacks are passed
 * on to the listener given to setOnPageChangeListener, if there is one. Only a selection changes
 * the filled dot; scroll offsets do not move it. The default height is 16dp, and the dots are 3dp
 * in radius with centres 12dp apart, centred across the width.
 */
package com.qz.lockmsg.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one circle per page of the bound ViewPager, the current page's filled, and passes page
 * events on to an optional listener.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Index of the filled dot. Only setViewPager and onPageSelected change it.
     */
    private int mCurrentPage;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from the previous pager so it no longer drives this view after a rebind.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        // viewPager must not be null; a null pager throws here, after mViewPager has already been
        // overwritten.
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // No intrinsic width is computed, so the width comes from the spec or the suggested
        // minimum. The height asks for 16dp (for example 48px at density 3), limited by the spec.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a pager with an adapter is bound, so the view stays blank before
        // setViewPager.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float step = 4 * radius;
        // Centres the row. For example, 3 pages at density 2 give radius 6 and step 24, so the row
        // spans 48px. On a 200px-wide view the dots sit at x = 76, 100 and 124. With a count of 0
        // the loop draws nothing.
        float left = (getWidth() - step * (count - 1)) / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The current page's dot is drawn darker grey than the rest.
            mPaint.setColor(i == mCurrentPage ? Color.parseColor("#888888") : Color.parseColor("#D8D8D8"));
            canvas.drawCircle(left + step * i, cy, radius, mPaint);
        }
    }
}
