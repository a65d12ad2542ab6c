/*
 * A Dagger factory for SharedPrefsStore. One factory instance is shared, but each get() builds a
 * new store over the same preferences file.
 */
package com.qz.lockmsg.prefs;

public final class SharedPrefsStoreProvider implements dagger.internal.Factory<SharedPrefsStore> {

    private static final SharedPrefsStoreProvider INSTANCE = new SharedPrefsStoreProvider();

    @Override
    public SharedPrefsStore get() {
        return new SharedPrefsStore();
    }

    public static dagger.internal.Factory<SharedPrefsStore> provider() {
        return INSTANCE;
    }

}
