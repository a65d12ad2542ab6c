/*
 * Builds the DataManager from three bindings: ApiService, ChatDao and PrefsStore, each resolved
 * through its own Provider, passed to AppModule.provideRepository. With the sibling providers in
 * this package these resolve to DelegatingApiService, RealmChatDao and SharedPrefsStore. Every
 * get() resolves all three again and makes a new DataManager.
 */
package com.qz.lockmsg.di.module;

import com.qz.lockmsg.api.ApiService;
import com.qz.lockmsg.db.ChatDao;
import com.qz.lockmsg.data.DataManager;
import com.qz.lockmsg.prefs.PrefsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryProvider implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<ApiService> dataSourceProvider;

  private final Provider<ChatDao> appServiceProvider;

  private final Provider<PrefsStore> cacheSourceProvider;

  public RepositoryProvider(AppModule module, Provider<ApiService> dataSourceProvider,
      Provider<ChatDao> appServiceProvider, Provider<PrefsStore> cacheSourceProvider) {  
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.appServiceProvider = appServiceProvider;
    this.cacheSourceProvider = cacheSourceProvider;
  }

  @Override 
  public DataManager get() {  
    // Java evaluates the arguments left to right, so the api service is resolved before the dao
    // and then the prefs store; an exception in one stops the rest.
    DataManager provided = module.provideRepository(dataSourceProvider.get(), appServiceProvider.get(), cacheSourceProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static Factory<DataManager> create(AppModule module,
      Provider<ApiService> dataSourceProvider, Provider<ChatDao> appServiceProvider,
      Provider<PrefsStore> cacheSourceProvider) {  
    return new RepositoryProvider(module, dataSourceProvider, appServiceProvider, cacheSourceProvider);
  }
}
