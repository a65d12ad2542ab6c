/*
 * Supplies the Activity that hosts a Fragment, read through FragmentHolder on each get() call, as
 * a Dagger Factory.
 */
package com.qz.lockmsg.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class FragmentActivityProvider implements Factory<Activity> {
  private final FragmentHolder holder;

  public FragmentActivityProvider(FragmentHolder holder) {  
    this.holder = holder;
  }

  @Override 
  public Activity get() {  
    // Fragment.getActivity() returns null while the fragment is detached, so calling get() before
    // attachment throws here.
    Activity provided = holder.getActivity();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(FragmentHolder holder) {  
    return new FragmentActivityProvider(holder);
  }
}
