/*
 * Exposes the LockMsgApp held by an AppModule as a Dagger Factory, asking the module again on
 * every get().
 */
package com.qz.lockmsg.di.module;

import com.qz.lockmsg.app.LockMsgApp;

import dagger.internal.Factory;

public final class AppProvider implements Factory<LockMsgApp> {
  private final AppModule module;

  public AppProvider(AppModule module) {  
    this.module = module;
  }

  @Override 
  public LockMsgApp get() {  
    LockMsgApp provided = module.getApp();
    // The module keeps whatever application was passed to its constructor, so a null one surfaces
    // here as NullPointerException.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LockMsgApp> create(AppModule module) {  
    return new AppProvider(module);
  }
}
