/*
 * Supplies the PrefsStore binding: it gets a SharedPrefsStore from its Provider and passes it
 * through AppModule.bindPrefsStore. The result is the same SharedPrefsStore object typed as
 * PrefsStore, and each get() resolves the inner provider again.
 */
package com.qz.lockmsg.di.module;

import com.qz.lockmsg.prefs.PrefsStore;
import com.qz.lockmsg.prefs.SharedPrefsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheSourceProvider implements Factory<PrefsStore> {
  private final AppModule module;

  private final Provider<SharedPrefsStore> provider;

  public CacheSourceProvider(AppModule module, Provider<SharedPrefsStore> provider) {  
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public PrefsStore get() {  
    // A null from the inner provider or the module is rejected just below with
    // NullPointerException.
    PrefsStore provided = module.bindPrefsStore(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PrefsStore> create(AppModule module, Provider<SharedPrefsStore> provider) {  
    return new CacheSourceProvider(module, provider);
  }
}
