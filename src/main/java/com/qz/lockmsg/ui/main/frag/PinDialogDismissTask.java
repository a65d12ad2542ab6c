/*
 * Runnable for the address-book fragment. It dismisses the PIN dialog it was given, if any, then
 * calls refreshHiddenState on the fragment while showHidden is still false.
 */
package com.qz.lockmsg.ui.main.frag;

import com.qz.lockmsg.widget.PinCodeDialog;

/**
 * 超时未操作,Pin验证框隐藏
 */
class PinDialogDismissTask implements Runnable {

    final AddressBookFragment fragment;

    final PinCodeDialog dialog;

    PinDialogDismissTask(AddressBookFragment fragment, PinCodeDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!fragment.showHidden) { //若已验证通过，则不用
            fragment.refreshHiddenState();//并再隐藏
        }
    }





}
