/*
 * Handles messages for MainActivity: a message whose what is 18, the value MainTimerTask sends,
 * triggers connectIm. Any other message is passed on unchanged to the base Handler.
 */
package com.qz.lockmsg.ui.main.act;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final MainActivity outerActivity;

    MainHandler(MainActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 18:
                outerActivity.connectIm();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
