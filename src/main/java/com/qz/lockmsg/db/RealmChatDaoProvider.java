/*
 * Dagger factory that hands out RealmChatDao objects; each get call builds a new one, which opens
 * its own Realm instance.
 */
package com.qz.lockmsg.db;

import dagger.internal.Factory;

/**
 * Realm数据库的提供者
 */
public final class RealmChatDaoProvider implements Factory<RealmChatDao> {

    private static final RealmChatDaoProvider instance = new RealmChatDaoProvider();

    public static Factory<RealmChatDao> getProvider() {
        return instance;
    }

    @Override
    public RealmChatDao get() {
        return new RealmChatDao();
    }
}
