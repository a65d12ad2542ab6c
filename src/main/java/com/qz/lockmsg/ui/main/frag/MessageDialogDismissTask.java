/*
 * Runnable that the swipe listener posts five seconds after showing the PIN dialog; it dismisses
 * the message fragment's dialog if one exists.
 */
package com.qz.lockmsg.ui.main.frag;

/**
 * 5秒未操作,Pin验证框隐藏
 */
class MessageDialogDismissTask implements Runnable {
    final MessageSwipeListener listener;

    MessageDialogDismissTask(MessageSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.fragment.pinCodeDialog != null) {
            listener.fragment.pinCodeDialog.dismiss();
        }
    }
}
