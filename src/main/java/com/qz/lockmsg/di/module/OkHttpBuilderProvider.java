/*
 * Supplies a new OkHttpClient.Builder from NetModule as a Dagger Factory; OkHttpClientProvider
 * configures and builds it.
 */
package com.qz.lockmsg.di.module;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

public final class OkHttpBuilderProvider implements Factory<OkHttpClient.Builder> {
  private final NetModule netModule;

  public OkHttpBuilderProvider(NetModule netModule) {  
    this.netModule = netModule;
  }

  @Override 
  public OkHttpClient.Builder get() {  
    // NetModule returns a new builder on each call, so clients built from separate get() calls do
    // not share settings.
    OkHttpClient.Builder provided = netModule.provideOkHttpBuilder();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient.Builder> create(NetModule netModule) {  
    return new OkHttpBuilderProvider(netModule);
  }
}
