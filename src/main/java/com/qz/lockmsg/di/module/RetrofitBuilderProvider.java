/*
 * Supplies a new Retrofit.Builder from NetModule as a Dagger Factory for the three Retrofit
 * providers.
 */
package com.qz.lockmsg.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class RetrofitBuilderProvider implements Factory<Retrofit.Builder> {
  private final NetModule netModule;

  public RetrofitBuilderProvider(NetModule netModule) {  
    this.netModule = netModule;
  }

  @Override 
  public Retrofit.Builder get() {  
    // A new builder per call, so the converter and call adapter factories added in
    // buildRetrofitWithUrl are not shared between separate get() calls.
    Retrofit.Builder provided = netModule.provideRetrofitBuilder();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit.Builder> create(NetModule netModule) {  
    return new RetrofitBuilderProvider(netModule);
  }
}
