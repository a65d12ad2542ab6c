/*
 * This Runnable is posted with a delay by FriendDataActivity.showLoading and closes that
 * activity's loading dialog when it runs.
 */
package com.qz.lockmsg.ui.friend.act;

class DismissLoadingTask
    implements Runnable {
    private final FriendDataActivity activity;

    DismissLoadingTask(FriendDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissLoading();
    }
}
