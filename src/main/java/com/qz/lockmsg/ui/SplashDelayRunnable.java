/*
 * Posted by SplashActivity.agreePermission with a one-second delay; running it opens the next
 * screen.
 */
package com.qz.lockmsg.ui;

class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;
    SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.navigateNext();
    }
}
