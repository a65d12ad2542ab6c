/*
 * Displays a looping, self-advancing image carousel with a caption line and a row of indicator
 * dots. setItems supplies the list, and the adapter reports a thousand times its size and maps
 * each page back with a modulo, so swiping forward seems endless. A MyRunnable posted on mHandler
 * moves one page every DELAY_MILLIS. It pauses while a finger is down and while the view is
 * detached. Page selection updates the caption and dots, and image taps report the item's action
 * URL to the registered OnImgClickListener.
 */
package com.qz.lockmsg.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qz.lockmsg.R;
import com.qz.lockmsg.model.bean.AdsContentBean;
import com.qz.lockmsg.util.ImageLoaderUtils;

import java.util.List;

public class AutoRollPic extends FrameLayout {

    private TextView mTextView;
    private android.support.v4.view.ViewPager mViewPager;
    private LinearLayout mDotContainer;
    private OnImgClickListener mOnImgClickListener;
    private List<AdsContentBean> mItem;
    private Handler mHandler = new Handler();
    private MyRunnable myRunnable;
    /**
     * Time in milliseconds between automatic page moves.
     */
    private static final long DELAY_MILLIS = 3000;

    public AutoRollPic(Context context) {
        this(context, null);
    }

    public AutoRollPic(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRollPic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    /**
     * Adds one 4dp square dot per item with a 4dp right margin. Each dot's index in mDotContainer
     * equals its item index, which mClickListener relies on.
     */
    private void addDots() {
        int size = mItem.size();
        for(int i=0; i<size; i++) {
            View view = new View(getContext());
            int pix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pix,pix);
            params.setMargins(0,0,pix,0);
            view.setBackgroundResource(R.drawable.indicate);
            view.setLayoutParams(params);
            view.setOnClickListener(mClickListener);
            mDotContainer.addView(view);
        }
    }

    private PagerAdapter mApadter =new PagerAdapter(){

        @Override
        public void destroyItem(ViewGroup container, int position,Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            // Example: 3 items give 3000 pages. The count is zero while no list is set, so the
            // pager shows nothing.
            return mItem != null?mItem.size()*1000:0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ShapeImageView image=new ShapeImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // Wraps the virtual page to an item, so page 4 of 3 items gives item 1. It is captured
            // as final so the click handler reports this page's item.
            final int mCurPosition = position%mItem.size();
            String imgcontent = mItem.get(mCurPosition).getImgcontent();
            ImageLoaderUtils.displayImage(container.getContext(), image, imgcontent, null, 0, false);
            image.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnImgClickListener.onClick(mItem.get(mCurPosition).getActionurl()); //回调
                }
            });

            container.addView(image);
            return image;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }};

    private android.support.v4.view.ViewPager.OnPageChangeListener mPagerlistener=new android.support.v4.view.ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Uses the same modulo mapping as the adapter, so the caption and dots follow the item
            // actually shown.
            int curPage = position%mItem.size();

            mTextView.setText(mItem.get(curPage).getNotice_note());

            mApadter.getCount();
            for(int i=0;i<mItem.size();i++) {
                // The shown item's dot is disabled and all others are enabled, so the drawable can
                // style the two states apart.
                mDotContainer.getChildAt(i).setEnabled(i != curPage);
            }
        }

    };

    /**
     * isRun keeps at most one posting of this runnable in the handler queue. Repeated startRun
     * calls from init, attach and touch release therefore cannot make the pager step faster.
     */
    private class MyRunnable implements Runnable {
        private boolean isRun = false;

        @Override
        public void run() {
            // Moves to the next virtual page and reposts itself, giving one step every
            // DELAY_MILLIS until stoptRun removes it.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            mHandler.postDelayed(this, DELAY_MILLIS);
        }

        public void startRun() {
            if(!isRun) {
                mHandler.postDelayed(this, DELAY_MILLIS);
                isRun = true;
            }
        }

        public void stoptRun() {
            if(isRun) {
                mHandler.removeCallbacks(this);
                isRun = false;
            }
        }
    }

    private void initEvent() {
        mViewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pauses auto-scroll while pressed and resumes on release or cancel. Returning
                // false leaves the gesture to the pager for swiping.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myRunnable.stoptRun();
                        break;
                    case MotionEvent.ACTION_UP:
                        myRunnable.startRun();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        myRunnable.startRun();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // Created on the constructor path, so onAttachedToWindow and onDetachedFromWindow always
        // find it set.
        myRunnable = new MyRunnable();
        myRunnable.startRun();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.view_auto_roll_pic, this);
        mViewPager = (android.support.v4.view.ViewPager) findViewById(R.id.vp_pager);
        mTextView = (TextView) findViewById(R.id.tv_textview);
        mDotContainer = (LinearLayout) findViewById(R.id.ll_dotcontainer);
        mViewPager.setOnPageChangeListener(mPagerlistener);
        initEvent();
    }

    /**
     * 设置图片和文本数据
     * @param items 广告数据
     */
    public void setItems(List<AdsContentBean> items) {
        // The adapter is set before the empty check, so a null or empty list still leaves the
        // pager with zero pages.
        mItem = items;
        mViewPager.setAdapter(mApadter);

        mTextView.setText("");
        // Clears the caption and the dots from any earlier list before rebuilding.
        mDotContainer.removeAllViews();
        if(items == null || items.isEmpty()) {
            return;
        }
        addDots();
        // Called directly so the caption and dots match the first page at once, rather than after
        // the first page change.
        mPagerlistener.onPageSelected(0);
    }

    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Jumps to a page within the first cycle of virtual pages, which maps to the same item
            // index.
            int index = mDotContainer.indexOfChild(v);
            mViewPager.setCurrentItem(index);
        }
    };
    public interface OnImgClickListener {
        void onClick(String url);
    }

    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        mOnImgClickListener = onImgClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto-scroll when the view is shown again; the isRun guard makes this a no-op if
        // it is already running.
        myRunnable.startRun();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before detaching so the handler does not keep advancing a pager that is off
        // screen.
        myRunnable.stoptRun();
        super.onDetachedFromWindow();
    }
}
