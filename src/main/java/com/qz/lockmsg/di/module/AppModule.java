/*
 * Holds the LockMsgApp instance and wires the data layer: the bind methods return their concrete
 * argument as its interface type, and provideRepository combines one ApiService, one ChatDao and
 * one PrefsStore into a new DataManager. The provider classes in this package call these methods;
 * each provideRepository call builds a separate DataManager.
 */
package com.qz.lockmsg.di.module;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.api.ApiService;
import com.qz.lockmsg.api.DelegatingApiService;
import com.qz.lockmsg.db.ChatDao;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.prefs.PrefsStore;
import com.qz.lockmsg.prefs.SharedPrefsStore;

public class AppModule {

    private final LockMsgApp app;

    public AppModule(LockMsgApp application){
        this.app = application;
    }

    LockMsgApp getApp(){
        return app;
    }

    /**
     * Arguments go to the DataManager constructor in the same order, so that order is fixed by the
     * constructor.
     */
    DataManager provideRepository(ApiService dataSource, ChatDao appService, PrefsStore cacheSource){
        return new DataManager(dataSource,appService,cacheSource);
    }

    /**
     * Returns the RealmChatDao it receives unchanged, so consumers of ChatDao get that
     * implementation.
     */
    ChatDao bindAppService(RealmChatDao appService){
        return appService;
    }

    ApiService bindCacheSource(DelegatingApiService cacheSource){
        return cacheSource;
    }

    PrefsStore bindPrefsStore(SharedPrefsStore prefsStore){
        return prefsStore;
    }

}
