/*
 * Keeps the Activity passed at construction so ActivityProvider can hand it out when asked.
 */
package com.qz.lockmsg.di.module;

import android.app.Activity;

public class ActivityHolder {
    private Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
