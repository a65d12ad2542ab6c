/*
 * Touch listener for the message list. When a finger lifts, it smoothly closes whichever swipe
 * menu SwipeMenuLayout holds in its cache. It returns false so the touch still reaches normal
 * handling.
 */
package com.qz.lockmsg.ui.main.frag;

import android.view.MotionEvent;
import android.view.View;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

class MessageTouchListener implements View.OnTouchListener {

    final MessageFragment fragment;

    MessageTouchListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        //手指抬起时，交给当前缓存的侧滑布局处理
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
            if (null != viewCache) {
                viewCache.smoothClose();
            }
        }
        return false;
    }
}
