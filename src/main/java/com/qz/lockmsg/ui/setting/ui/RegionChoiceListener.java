/*
 * Handles a tap in the times list. It saves the position through setUpdateToken, then clears every
 * entry's check, marks the tapped one and reloads timeAdapter.
 */
package com.qz.lockmsg.ui.setting.ui;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.LanguageBean;
import com.qz.lockmsg.ui.setting.adapter.ChooseAdapter;

class RegionChoiceListener implements ChooseAdapter.OnChooseClickListener {

    final EncryptActivity activity;

    RegionChoiceListener(EncryptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        LockMsgApp.getAppComponent().getPrefsStore().setUpdateToken(position);
        for (LanguageBean bean : activity.times) {
            bean.setCheck(false);
        }
        // position must index activity.times, or get throws IndexOutOfBoundsException.
        activity.times.get(position).setCheck(true);
        activity.timeAdapter.setItems(activity.times);
    }
}
