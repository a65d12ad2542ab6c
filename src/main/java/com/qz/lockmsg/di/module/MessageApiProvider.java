/*
 * Builds the RoomApi Retrofit interface: a Retrofit comes from its Provider and
 * NetModule.createMessageApi turns it into a RoomApi proxy. Both steps run again on every get().
 */
package com.qz.lockmsg.di.module;

import com.qz.lockmsg.api2.RoomApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageApiProvider implements Factory<RoomApi> {
  private final NetModule netModule;

  private final Provider<Retrofit> retrofitProvider;

  public MessageApiProvider(NetModule netModule, Provider<Retrofit> retrofitProvider) {  
    this.netModule = netModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override 
  public RoomApi get() {  
    // Retrofit.create validates the interface, so a malformed RoomApi declaration fails here when
    // get() is called.
    RoomApi provided = netModule.createMessageApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RoomApi> create(NetModule netModule,
      Provider<Retrofit> retrofitProvider) {  
    return new MessageApiProvider(netModule, retrofitProvider);
  }
}
