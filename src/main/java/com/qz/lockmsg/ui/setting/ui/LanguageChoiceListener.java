/*
 * Handles a tap in the encryption-mode list. It saves the position through setEncryptionMode, then
 * leaves only that entry checked and reloads typeAdapter.
 */
package com.qz.lockmsg.ui.setting.ui;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.LanguageBean;
import com.qz.lockmsg.ui.setting.adapter.ChooseAdapter;

class LanguageChoiceListener implements ChooseAdapter.OnChooseClickListener {

    final EncryptActivity activity;

    LanguageChoiceListener(EncryptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        LockMsgApp.getAppComponent().getPrefsStore().setEncryptionMode(position);

        // 刷新列表
        for (LanguageBean bean : activity.types) {
            bean.setCheck(false);
        }
        // position must index activity.types, or get throws IndexOutOfBoundsException.
        activity.types.get(position).setCheck(true);
        activity.typeAdapter.setItems(activity.types);
    }
}
