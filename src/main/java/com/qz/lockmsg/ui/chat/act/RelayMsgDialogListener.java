/*
 * Handles the confirm button of RelayMsgActivity's message dialog according to the activity's
 * actionName. For share_pic it shows a loading dialog and uploads the file through the presenter.
 * For multiple_selection it relays each cached message in turn. Cancelling does nothing.
 */
package com.qz.lockmsg.ui.chat.act;

import android.text.TextUtils;

import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.model.bean.MessageBean;
import com.qz.lockmsg.util.Utils;
import com.qz.lockmsg.widget.LoadingDialog;
import com.qz.lockmsg.widget.MessageDialog;

import java.util.List;

class RelayMsgDialogListener implements MessageDialog.OnClickListener {
    final RelayMsgActivity activity;
    RelayMsgDialogListener(RelayMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        if ("share_pic".equals(activity.actionName)) {
            activity.loadingDialog = new LoadingDialog(activity, "发送中");
            activity.loadingDialog.show();
            // The upload is only requested when file is non-empty.
            if (!TextUtils.isEmpty(activity.file)) {
                activity.mPresenter.uploadFile(activity.file);
            }
        } else if ("multiple_selection".equals(activity.actionName)) {
            // The counters are reset before sending. For example, three cached messages set
            // totalCount to 3, and sendMsg2 is called three times.
            activity.sentCount = 0;
            List<MessageBean> msgList = AppCache.getInstance().getMsgList();
            // If Utils.listIsEmpty reports the list empty, nothing is sent and totalCount keeps
            // its old value.
            if (!Utils.listIsEmpty(msgList)) {
                activity.totalCount = msgList.size();
                for (MessageBean messageBean : msgList) {
                    // An amr message is not forwarded as audio; it goes out as a text message
                    // carrying a fixed placeholder string.
                    if ("amr".equals(messageBean.getMsgType())) {
                        activity.content = "[语音]";
                        activity.msgType = "text";
                    } else {
                        activity.msgType = messageBean.getMsgType();
                        activity.content = messageBean.getContent();
                    }
                    // content and msgType are activity fields that are overwritten for each
                    // message just before this call.
                    activity.sendMsg2();
                }
            }

        }
    }

    @Override
    public void onNegative() {

    }
}
