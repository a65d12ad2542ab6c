package com.qz.lockmsg.prefs;

/**
 * Every get() builds a new SharedPrefsStore, and they all read and write the same lockMsg_sp file.
 */
public final class SharedPrefsStoreProvider implements c.a.b_2<SharedPrefsStore> {

    private static final SharedPrefsStoreProvider INSTANCE = new SharedPrefsStoreProvider();

    @Override
    public SharedPrefsStore get() {
        return new SharedPrefsStore();
    }

    public static c.a.b_2<SharedPrefsStore> provider() {
        return INSTANCE;
    }

}
