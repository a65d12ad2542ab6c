/*
 * On every change, writes the switch's new checked state to the shared prefs store through
 * setBell, with no separate save step in this class.
 */
package com.qz.lockmsg.ui.setting.ui;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.widget.SwitchButton;

class SoundSwitchListener implements SwitchButton.OnCheckedChangeListener {

    final NoticeMsgActivity activity;

    SoundSwitchListener(NoticeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        LockMsgApp.getAppComponent().getPrefsStore().setBell(isChecked);
    }
}
