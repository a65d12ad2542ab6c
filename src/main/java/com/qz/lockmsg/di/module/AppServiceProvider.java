/*
 * Resolves a RealmChatDao through its Provider and passes it through AppModule.bindAppService, so
 * anything asking for ChatDao gets the Realm-backed instance. Each get() asks the inner provider
 * again.
 */
package com.qz.lockmsg.di.module;

import com.qz.lockmsg.db.ChatDao;
import com.qz.lockmsg.db.RealmChatDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppServiceProvider implements Factory<ChatDao> {
  private final AppModule module;

  private final Provider<RealmChatDao> provider;

  public AppServiceProvider(AppModule module, Provider<RealmChatDao> provider) {  
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public ChatDao get() {  
    // The inner provider runs first; the module only widens the type and returns the same object.
    ChatDao provided = module.bindAppService(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ChatDao> create(AppModule module, Provider<RealmChatDao> provider) {  
    return new AppServiceProvider(module, provider);
  }
}
