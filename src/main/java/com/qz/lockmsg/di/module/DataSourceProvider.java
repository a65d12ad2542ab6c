/*
 * Supplies the com.qz.lockmsg.api ApiService binding by resolving a DelegatingApiService and
 * passing it through AppModule.bindCacheSource, which returns it unchanged. RepositoryProvider
 * takes this type as its first Provider, so this object becomes the DataManager's ApiService
 * argument when the two are wired together.
 */
package com.qz.lockmsg.di.module;

import com.qz.lockmsg.api.ApiService;
import com.qz.lockmsg.api.DelegatingApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataSourceProvider implements Factory<ApiService> {
  private final AppModule module;

  private final Provider<DelegatingApiService> provider;

  public DataSourceProvider(AppModule module, Provider<DelegatingApiService> provider) {  
    this.module = module;
    this.provider = provider;
  }

  @Override 
  public ApiService get() {  
    // Each call resolves a DelegatingApiService again; whether that is a new object depends on the
    // Provider given.
    ApiService provided = module.bindCacheSource(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiService> create(AppModule module, Provider<DelegatingApiService> provider) {  
    return new DataSourceProvider(module, provider);
  }
}
