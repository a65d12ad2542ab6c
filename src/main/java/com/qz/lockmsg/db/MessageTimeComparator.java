/*
 * Orders messages oldest first by parsing their string times as longs; a non-numeric time throws
 * NumberFormatException during sorting.
 */
package com.qz.lockmsg.db;

import com.qz.lockmsg.model.bean.MessageBean;

import java.util.Comparator;

class MessageTimeComparator implements Comparator<MessageBean> {

    MessageTimeComparator(RealmChatDao realmChatDao) {
    }

    @Override
    public int compare(MessageBean o1, MessageBean o2) {
        return Long.compare(Long.valueOf(o1.getTime()), Long.valueOf(o2.getTime()));
    }
}
