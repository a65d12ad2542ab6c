/*
 * PIN dialog callbacks for the message fragment. Either a typed PIN that equals the stored one or
 * a positive result from the dialog opens the chat. Cancelling does nothing.
 */
package com.qz.lockmsg.ui.main.frag;

import android.text.TextUtils;
import android.view.View;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.widget.PinCodeDialog;

class MessagePinListener implements PinCodeDialog.OnClickListener {

    final MessageFragment fragment;


    MessagePinListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(View v,String s) {
        String pin = LockMsgApp.getAppComponent().getDataManager().getPinNum();
        // An empty stored PIN never matches, so with no PIN saved, typed input cannot open the
        // chat.
        if (!TextUtils.isEmpty(pin)
                && pin.equals(s)) {
            fragment.openChat();
        }
    }

    @Override
    public void onNegative(View v) {

    }

    @Override
    public void getResult(boolean b) {
        if (b) {
            fragment.openChat();
        }
    }
}
