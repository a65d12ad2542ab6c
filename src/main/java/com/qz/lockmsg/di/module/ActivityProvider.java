/*
 * Supplies the Activity kept in an ActivityHolder as a Dagger Factory, reading the holder again on
 * each get() call instead of caching the result.
 */
package com.qz.lockmsg.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityProvider implements Factory<Activity> {
  private final ActivityHolder holder;

  public ActivityProvider(ActivityHolder holder) {  
    this.holder = holder;
  }

  @Override 
  public Activity get() {  
    // A holder built with a null activity makes get() fail here with NullPointerException, so no
    // null Activity is ever injected.
    Activity provided = holder.getActivity();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(ActivityHolder holder) {  
    return new ActivityProvider(holder);
  }
}
