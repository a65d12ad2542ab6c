/*
 * Handles the three row actions of MessageActivity's chat list, working directly on the activity's
 * chatList and adapter so that the list and the RecyclerView stay in step. Delete removes the row
 * and posts "tab_msg" on RxBus. A row click moves that conversation to index 0. The toggle
 * callback opens ChatActivity for a result, filled from the row's fields.
 */
package com.qz.lockmsg.ui.main.act;

import android.content.Intent;

import com.qz.lockmsg.rxbus.RxBus;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.main.frag.adapter.MessageSwipeAdapter;

class MessageSwipeListener implements MessageSwipeAdapter.ChatItemListener {
    final MessageActivity outerActivity;

    MessageSwipeListener(MessageActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    // 删除一条会话
    @Override
    public void onDeleteClick(int position) {
        // Positions outside the list, such as -1, are ignored so that remove cannot throw.
        if (position < 0 || position >= outerActivity.chatList.size()) {
            return;
        }

        outerActivity.chatList.get(position).getUniqueid();

        // Subscribers to RxBus receive "tab_msg" once for each deleted row.
        RxBus.getInstance().post("tab_msg");

        outerActivity.chatList.remove(position);
        outerActivity.adapter.notifyItemRemoved(position);
    }

    // 将该会话移到列表顶部
    @Override
    public void onItemClick(int position) {
        // Position 0 is excluded too, since that row is already on top; with 5 items, only
        // positions 1 to 4 move.
        if (position <= 0 || position >= outerActivity.chatList.size()) {
            return;
        }

        ChatListBean chat = outerActivity.chatList.get(position);
        outerActivity.chatList.remove(chat);
        // For position 3 of 5, the row is taken out and re-added at 0. The adapter is told of an
        // insert at 0 and a removal at 4, the old slot shifted down by one by the insert.
        outerActivity.adapter.notifyItemInserted(0);
        outerActivity.chatList.add(0, chat);
        outerActivity.adapter.notifyItemRemoved(position + 1);
        // The list jumps back to the top only if its first row was already visible, so a user
        // scrolled further down keeps their place.
        if (outerActivity.layoutManager.findFirstVisibleItemPosition() == 0) {
            outerActivity.mRecycleView.scrollToPosition(0);
        }
    }

    // 打开聊天界面
    @Override
    public void onTopToggle(int position, boolean checked) {
        // The nick is sent as both nick and groupname. Request code 49 identifies the answer when
        // the chat screen returns its result.
        Intent intent = new Intent(outerActivity, ChatActivity.class);
        intent.putExtra("targetid", outerActivity.chatList.get(position).getTargetid());
        intent.putExtra("nick", outerActivity.chatList.get(position).getNick());
        intent.putExtra("chatType", outerActivity.chatList.get(position).getChatType());
        intent.putExtra("toip", outerActivity.chatList.get(position).getToip());
        intent.putExtra("groupimg", outerActivity.chatList.get(position).getHead());
        intent.putExtra("groupname", outerActivity.chatList.get(position).getNick());
        intent.putExtra("owner", outerActivity.chatList.get(position).getOwner());
        outerActivity.startActivityForResult(intent, 49);
    }
}
