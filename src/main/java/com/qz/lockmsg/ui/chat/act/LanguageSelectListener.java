/*
 * Starts translation when a language is picked in ChatActivity's language dialog. If there are
 * messages, it stores the language. With autoRefresh set it translates the single remembered
 * message; otherwise it translates a batch of up to eight messages starting at the first visible
 * row. It then shows a loading dialog. With an empty message list nothing happens.
 */
package com.qz.lockmsg.ui.chat.act;

import android.view.View;

import com.qz.lockmsg.util.LogUtils;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.LoadingDialog;
import com.qz.lockmsg.widget.SelectLanguageDialog;

import java.util.ArrayList;
import java.util.List;

class LanguageSelectListener implements SelectLanguageDialog.OnClickListener {
    final ChatActivity activity;

    LanguageSelectListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String lang) {
        if (!Utils.listIsEmpty(activity.messages)) {
            activity.translateLang = lang;
            if (activity.autoRefresh) {
                activity.mPresenter.translateSingle(activity.translateContent, "auto", lang, activity.translateMsgId);
            } else {
                int first = 0;
                if (activity.layoutManager != null) {
                    View view = activity.layoutManager.getChildAt(0);
                    // getPosition maps the first attached child view to its adapter position; with
                    // no children, first stays 0.
                    if (view != null) first = activity.layoutManager.getPosition(view);
                    LogUtils.d("", "position=" + first);
                }
                // at most 8 messages starting from the first visible one
                List sub = new ArrayList<>();
                int size = activity.messages.size();
                // With size 20 and first = 12, 12 + 9 = 21 > 20, so rows 12..19 are taken (8).
                // With first = 15, rows 15..19 are taken (5). With first = 5, rows 5..12 are
                // taken.
                if (first + 1 + 8 > size) {
                    for (int i = first; i < size; i++) sub.add(activity.messages.get(i));
                } else {
                    for (int i = first; i < first + 8; i++) sub.add(activity.messages.get(i));
                }
                activity.mPresenter.translateMultiple(sub, "auto", lang);
            }
            activity.voiceDialog = new LoadingDialog(activity, "翻译中");
            activity.voiceDialog.show();
        }
    }
}
