/*
 * Closes the swipe menu that the swipe library has cached as open once a touch on the list ends.
 */
package com.qz.lockmsg.ui.sms.frag;

import android.view.MotionEvent;
import android.view.View;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

class TouchCloseListener implements View.OnTouchListener {

    final SmsFragment smsFragment;

    TouchCloseListener(SmsFragment smsFragment) {
        this.smsFragment = smsFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This only runs when the finger is lifted.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
            if (viewCache != null) {
                viewCache.smoothClose();
            }
        }

        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and its
        // rows still receive taps.
        return false;
    }
}
