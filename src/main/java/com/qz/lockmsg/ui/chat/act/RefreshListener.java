/*
 * Pull-to-refresh handler for ChatActivity that loads more messages in steps of 30. While msgCount
 * is below totalMsgCount, it raises msgCount by 30, ends the refresh animation after 1200 ms and
 * reloads. Otherwise it shows a "no more messages" toast and ends after 500 ms.
 */
package com.qz.lockmsg.ui.chat.act;

import com.qz.lockmsg.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {

    final ChatActivity activity;
    RefreshListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (activity.msgCount < activity.totalMsgCount) {
            activity.msgCount += 30;
            refreshLayout.finishRefresh(1200);
            activity.refreshMessages(0);
        } else {
            ToastUtil.show("没有更多消息了");
            refreshLayout.finishRefresh(500);
        }
    }

}
