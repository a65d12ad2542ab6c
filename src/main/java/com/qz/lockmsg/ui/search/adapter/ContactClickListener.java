/*
 * Handles a tap on a searched user row. Tapping your own id only shows a toast. For a user who is
 * not a friend, it sends an add request and forwards the tap to the adapter's item listener. For a
 * friend, it opens the chat screen. The user and position are fixed when the adapter builds the
 * listener.
 */
package com.qz.lockmsg.ui.search.adapter;

import android.content.Intent;
import android.view.View;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.executor.AsyncExecutor;
import com.qz.lockmsg.model.bean.req.GetNormalMsgAddReq;
import com.qz.lockmsg.model.http.response.UserRes;
import com.qz.lockmsg.sender.NettyClient;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.util.JSONUtil;
import com.qz.lockmsg.util.ToastUtil;
import com.qz.lockmsg.util.Utils;

class ContactClickListener implements View.OnClickListener {
    final SearchContactAdapter adapter;
    final UserRes user;
    final int position;

    ContactClickListener(SearchContactAdapter adapter, UserRes user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final String contactid = user.getUserid();
        // Compares the signed-in user's id with the row's id, so tapping yourself stops before any
        // request or navigation.
        String userid = LockMsgApp.getAppComponent().getDataManager().getUserId();
        if (userid.equals(contactid)) {
            ToastUtil.show("该用户不允许添加好友");
            return;
        }
        // This is the server address from the data manager, not a per-user value; it goes into the
        // add request and also becomes the chat's toip extra.
        final String toip = LockMsgApp.getAppComponent().getDataManager().getServerIp();
        boolean isFriend = Utils.isFriend(contactid);
        if (!isFriend) {
            // Serializing and sending run on the background executor, so the tap never waits on
            // the network; any exception is printed and dropped.
            AsyncExecutor.execute(() -> {
                try {
                    GetNormalMsgAddReq addReq = new GetNormalMsgAddReq(contactid, toip);
                    String jsonMsg = JSONUtil.toJsonString(addReq);
                    NettyClient.getInstance().sendMessage(jsonMsg, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Called right after the send is queued, before it finishes, and skipped when the
            // adapter has no listener.
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(v, position, user);
            }
        } else {
            Intent intent = new Intent(adapter.context, ChatActivity.class);
            intent.putExtra("targetid", contactid);
            intent.putExtra("nick", user.getName());
            intent.putExtra("toip", toip);
            adapter.context.startActivity(intent);
        }
    }
}
