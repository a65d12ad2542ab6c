/*
 * Application subclass whose onCreate stores itself in a static field, sets up Realm with a named
 * default configuration, records the screen width and builds the app graph. BaseActivity and
 * BaseFragment read that graph through getAppComponent, so it must exist before any screen is
 * created. It also keeps a list of activities so that clearActivity can finish them all in one
 * call.
 */
package com.qz.lockmsg.app;

import android.app.Activity;
import android.app.Application;

import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.di.AppComponent;
import com.qz.lockmsg.di.AppComponentImpl;
import com.qz.lockmsg.di.module.AppModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the instance, the app graph and the activities registered with
 * addActivity.
 */
public class LockMsgApp extends Application {

    private static LockMsgApp instance;
    private static AppComponent appComponent;
    public static int screenWidth;

    private final List<Activity> activities = new ArrayList<>();

    public static LockMsgApp getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance and AppCache return this object to anything the later
        // steps of onCreate trigger.
        instance = this;
        AppCache.setInstance(this);
        Realm.init(this);
        // deleteRealmIfMigrationNeeded makes a schema change wipe the stored data instead of
        // failing to open the database.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("lockMsg.realm")
                .build());
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Built last; getAppComponent returns null until this line has run.
        appComponent = AppComponentImpl.builder().setAppModule(new AppModule(this)).build();
    }

    public void addActivity(Activity activity) {
        // The contains check stops a repeated addActivity from listing one activity twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every registered activity and empties the list.
     */
    public void clearActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
