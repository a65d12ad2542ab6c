/*
 * On each finger lift, closes any open swipe menu through SwipeMenuLayout's cached view. It
 * returns false so that the touch still reaches the view's normal handling.
 */
package com.qz.lockmsg.ui.main.act;

import android.view.MotionEvent;
import android.view.View;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

class MessageTouchListener implements View.OnTouchListener {
    final MessageActivity outerActivity;

    MessageTouchListener(MessageActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
            if (null != viewCache) {
                viewCache.smoothClose();
            }
        }
        return false;
    }
}
