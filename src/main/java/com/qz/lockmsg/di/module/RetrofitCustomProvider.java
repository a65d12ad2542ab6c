/*
 * Builds a Retrofit through NetModule.buildRetrofitAlt from a builder and an OkHttpClient, both
 * resolved from Providers on every get(). The base URL comes from the stored host, with RxJava2
 * call adapters and a Gson converter added.
 */
package com.qz.lockmsg.di.module;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RetrofitCustomProvider implements Factory<Retrofit> {
  private final NetModule netModule;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitCustomProvider(NetModule netModule,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {  
    this.netModule = netModule;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override 
  public Retrofit get() {  
    // The builder is resolved before the client, following Java's left-to-right argument order;
    // the URL is chosen inside buildRetrofitAlt at this moment.
    Retrofit provided = netModule.buildRetrofitAlt(builderProvider.get(), clientProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(NetModule netModule,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {  
    return new RetrofitCustomProvider(netModule, builderProvider, clientProvider);
  }
}
