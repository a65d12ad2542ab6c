package com.qz.lockmsg.db;

import c.a.b_2;

/**
 * Realm数据库的提供者
 */
public final class RealmChatDaoProvider implements b_2<RealmChatDao> {

    /**
     * A single shared provider; get() constructs a new RealmChatDao on every call.
     */
    private static final RealmChatDaoProvider instance = new RealmChatDaoProvider();

    public static b_2<RealmChatDao> getProvider() {
        return instance;
    }

    @Override
    public RealmChatDao get() {
        return new RealmChatDao();
    }
}
