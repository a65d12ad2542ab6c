/*
 * Exposes app-wide objects (the DataManager, the application context, the chat DAO and the
 * preferences store) to dependent components such as FragmentComponentImpl.
 */
package com.qz.lockmsg.di;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.prefs.SharedPrefsStore;

public interface AppComponent {

    DataManager getDataManager();

    RealmChatDao getNetworkHelper();

    SharedPrefsStore getPhoneHelper();

    LockMsgApp getContext();

    SharedPrefsStore getPrefsStore();

    RealmChatDao getChatDao();

}
