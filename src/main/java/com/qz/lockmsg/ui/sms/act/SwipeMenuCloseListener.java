/*
 * Touch listener for SmsActivity views. On ACTION_UP it asks SwipeMenuLayout for its cached menu
 * and closes that menu smoothly if one exists.
 */
package com.qz.lockmsg.ui.sms.act;

import android.view.MotionEvent;
import android.view.View;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Closes the currently opened swipe menu when a touch ends.
 **/
class SwipeMenuCloseListener implements View.OnTouchListener {
    final  SmsActivity activity;

    SwipeMenuCloseListener(SmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent mMotionEvent) {
        if (mMotionEvent.getAction() == MotionEvent.ACTION_UP) {
            SwipeMenuLayout mSwipeMenuLayout=SwipeMenuLayout.getViewCache();
            if(null!=mSwipeMenuLayout){
                mSwipeMenuLayout.smoothClose();
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click and scroll handling
        // still run.
        return false;
    }
}
