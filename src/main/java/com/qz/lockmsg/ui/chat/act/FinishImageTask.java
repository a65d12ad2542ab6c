/*
 * Runnable that closes a FullImageActivity and passes 0, 0 to overridePendingTransition, so the
 * close plays no animation.
 */
package com.qz.lockmsg.ui.chat.act;

class FinishImageTask implements Runnable {
    final FullImageActivity activity;

    FinishImageTask(FullImageActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
