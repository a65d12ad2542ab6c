/*
 * Confirm handler for the clear-history dialog on the chat detail screen. On confirm, it maps the
 * friend id to a conversation unique id, deletes every message stored under that id, blanks the
 * conversation's stored chat content and shows a success toast. Cancel does nothing.
 */
package com.qz.lockmsg.ui.chat.act;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.util.AppCacheUtils;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.widget.CommonDialog;

class ClearChatRecordListener implements CommonDialog.OnClickListener {
    final ChatDetailActivity activity;

    ClearChatRecordListener(ChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        String uniqueid = AppCacheUtils.getUniqueid(activity.friendId);
        LockMsgApp.getAppComponent().getChatDao().deleteMessagesByUniqueId(uniqueid);
        LockMsgApp.getAppComponent().getChatDao().updateChatContent(uniqueid, "");
        ToastUtil.show("清空聊天记录成功");
    }

    @Override
    public void onNegative() {
    }
}
