/*
 * Handles a tap in the algorithm list. It saves the position through setEncryptionAlgorithm, then
 * leaves only that entry checked and reloads algorithmAdapter.
 */
package com.qz.lockmsg.ui.setting.ui;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.LanguageBean;
import com.qz.lockmsg.ui.setting.adapter.ChooseAdapter;

class ThemeChoiceListener implements ChooseAdapter.OnChooseClickListener {
    final EncryptActivity activity;

    ThemeChoiceListener(EncryptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        LockMsgApp.getAppComponent().getPrefsStore().setEncryptionAlgorithm(position);
        for (LanguageBean bean : activity.algorithms) {
            bean.setCheck(false);
        }
        // position must index activity.algorithms, or get throws IndexOutOfBoundsException.
        activity.algorithms.get(position).setCheck(true);
        activity.algorithmAdapter.setItems(activity.algorithms);
    }
}
