/*
 * Dagger factory that builds a DelegatingApiService from providers of the three backing APIs,
 * resolving them only when get() is called.
 */
package com.qz.lockmsg.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ApiServiceFactory - API 服务工厂
 * 创建 DelegatingApiService 的工厂实现
 */
public final class ApiServiceFactory implements Factory<DelegatingApiService> {
    /**
     * Providers are held rather than their instances, so each lookup is deferred to get().
     */
    private final Provider<com.qz.lockmsg.api2.ApiService> mainApiProvider;
    private final Provider<com.qz.lockmsg.api2.PaymentApi> auxApiProvider;
    private final Provider<com.qz.lockmsg.api2.RoomApi> sipApiProvider;

    public ApiServiceFactory(
            Provider<com.qz.lockmsg.api2.ApiService> mainApiProvider,
            Provider<com.qz.lockmsg.api2.PaymentApi> auxApiProvider,
            Provider<com.qz.lockmsg.api2.RoomApi> sipApiProvider) {
        this.mainApiProvider = mainApiProvider;
        this.auxApiProvider = auxApiProvider;
        this.sipApiProvider = sipApiProvider;
    }

    public static Factory<DelegatingApiService> create(
            Provider<com.qz.lockmsg.api2.ApiService> mainApiProvider,
            Provider<com.qz.lockmsg.api2.PaymentApi> auxApiProvider,
            Provider<com.qz.lockmsg.api2.RoomApi> sipApiProvider) {
        return new ApiServiceFactory(mainApiProvider, auxApiProvider, sipApiProvider);
    }

    /**
     * Each call creates a new DelegatingApiService and calls get() once on each of the three
     * providers. Whether those return shared or fresh APIs depends on how the providers are bound.
     */
    @Override
    public DelegatingApiService get() {
        return new DelegatingApiService(
                mainApiProvider.get(),
                auxApiProvider.get(),
                sipApiProvider.get()
        );
    }
}
