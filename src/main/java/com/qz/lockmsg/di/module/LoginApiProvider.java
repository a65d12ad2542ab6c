/*
 * Builds the com.qz.lockmsg.api2.ApiService Retrofit interface, a different type from the
 * ApiService bound in AppModule. It resolves a Retrofit from its Provider and hands it to
 * NetModule.createLoginApi, which calls Retrofit.create; each get() repeats both steps.
 */
package com.qz.lockmsg.di.module;

import com.qz.lockmsg.api2.ApiService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginApiProvider implements Factory<ApiService> {
  private final NetModule netModule;

  private final Provider<Retrofit> retrofitProvider;

  public LoginApiProvider(NetModule netModule, Provider<Retrofit> retrofitProvider) {  
    this.netModule = netModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public ApiService get() {  
    // The Retrofit's base URL and client were fixed when it was built, so this interface uses
    // whatever host was stored at that time.
    ApiService provided = netModule.createLoginApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiService> create(NetModule netModule, Provider<Retrofit> retrofitProvider) {  
    return new LoginApiProvider(netModule, retrofitProvider);
  }
}
