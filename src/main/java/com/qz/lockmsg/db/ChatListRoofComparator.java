/*
 * Orders conversation list entries newest first by their numeric time; getChatList uses it for the
 * unpinned entries.
 */
package com.qz.lockmsg.db;

import com.qz.lockmsg.model.bean.ChatListBean;

import java.util.Comparator;

class ChatListRoofComparator implements Comparator<ChatListBean> {

    ChatListRoofComparator(RealmChatDao realmChatDao) {
    }

    @Override
    public int compare(ChatListBean o1, ChatListBean o2) {
        return Long.compare(o2.getTime(), o1.getTime());
    }
}
