/*
 * Builds the PaymentApi Retrofit interface by resolving a Retrofit from its Provider and passing
 * it to NetModule.createUserApi, which calls Retrofit.create. Both steps repeat on every get().
 */
package com.qz.lockmsg.di.module;

import com.qz.lockmsg.api2.PaymentApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserApiProvider implements Factory<PaymentApi> {
  private final NetModule netModule;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiProvider(NetModule netModule, Provider<Retrofit> retrofitProvider) {  
    this.netModule = netModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public PaymentApi get() {  
    // The proxy inherits the base URL and OkHttp client fixed when that Retrofit was built.
    PaymentApi provided = netModule.createUserApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PaymentApi> create(NetModule netModule, Provider<Retrofit> retrofitProvider) {  
    return new UserApiProvider(netModule, retrofitProvider);
  }
}
