/*
 * Runnable that, when run, dismisses the loading indicator of the CreateGroupActivity it holds.
 */
package com.qz.lockmsg.ui.chat.act;

class CreateGroupRunnable implements Runnable {
    final CreateGroupActivity activity;

    CreateGroupRunnable(CreateGroupActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.dismissLoading();
    }

}
