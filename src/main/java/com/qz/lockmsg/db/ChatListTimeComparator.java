package com.qz.lockmsg.db;

import com.qz.lockmsg.model.bean.ChatListBean;

import java.util.Comparator;

/**
 * Orders conversation list entries newest first by numeric time; getChatList uses it when it takes
 * the no-pin branch.
 */
class ChatListTimeComparator implements Comparator<ChatListBean> {

    ChatListTimeComparator(RealmChatDao realmChatDao) {
    }

    @Override
    public int compare(ChatListBean o1, ChatListBean o2) {
        return Long.compare(o2.getTime(), o1.getTime());
    }
}
