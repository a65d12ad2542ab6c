/*
 * A Runnable that, when run, asks ChatActivity to dismiss its calling dialog; it carries no other
 * state.
 */
package com.qz.lockmsg.ui.chat.act;

class ChatRefreshTask implements Runnable {
    final ChatActivity activity;

    ChatRefreshTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissCallingDialog();
    }
}
