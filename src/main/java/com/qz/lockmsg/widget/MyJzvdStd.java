package com.qz.lockmsg.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd whose tap on the video area goes to a listener, when one is set, instead of toggling
 * the controls.
 */
public class MyJzvdStd extends JzvdStd {
    private OnPlayerClickListener mOnPlayerClickListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickListener(OnPlayerClickListener listener) {
        this.mOnPlayerClickListener = listener;
    }

    @Override
    public void onClickUiToggle() {
        if (mOnPlayerClickListener != null) {
            mOnPlayerClickListener.onClick();
        } else {
            super.onClickUiToggle();
        }
    }

    public interface OnPlayerClickListener {
        void onClick();
    }
}
