/*
 * Wraps a support Fragment and forwards to its current Activity on each call.
 */
package com.qz.lockmsg.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class FragmentHolder {
    private Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Not cached: reflects attachment at call time.
     */
    public Activity getActivity() {
        return fragment.getActivity();
    }
}
