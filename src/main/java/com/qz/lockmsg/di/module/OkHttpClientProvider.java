/*
 * Produces the configured OkHttpClient: it gets a builder from its Provider and passes it to
 * NetModule.createOkHttpClient, which adds the cache, the interceptor and the timeouts before
 * building. Each get() repeats this, creating another client and another Cache on the same
 * directory.
 */
package com.qz.lockmsg.di.module;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final NetModule netModule;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public OkHttpClientProvider(NetModule netModule,
      Provider<OkHttpClient.Builder> builderProvider) {  
    this.netModule = netModule;
    this.builderProvider = builderProvider;
  }

  @Override 
  public OkHttpClient get() {  
    // The builder is resolved first, since createOkHttpClient mutates it and then calls build().
    OkHttpClient provided = netModule.createOkHttpClient(builderProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(NetModule netModule, Provider<OkHttpClient.Builder> builderProvider) {  
    return new OkHttpClientProvider(netModule, builderProvider);
  }
}
