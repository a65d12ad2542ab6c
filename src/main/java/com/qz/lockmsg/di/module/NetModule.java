/*
 * Builds the networking stack: fresh OkHttp and Retrofit builders, an OkHttpClient with a disk
 * cache, CacheInterceptor and timeouts, then Retrofit instances from which the API interfaces are
 * created. All three Retrofit methods end in buildRetrofitWithUrl, which takes its host from the
 * stored preferences, so the application component must exist before any Retrofit is built.
 * Nothing is cached here; the provider classes call these methods each time they are asked.
 */
package com.qz.lockmsg.di.module;

import android.text.TextUtils;

import com.qz.lockmsg.api2.ApiService;
import com.qz.lockmsg.api2.PaymentApi;
import com.qz.lockmsg.api2.RoomApi;
import com.qz.lockmsg.app.Constants;
import com.qz.lockmsg.app.LockMsgApp;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetModule {

    /**
     * A new builder per call, so settings added in createOkHttpClient do not carry over between
     * clients.
     */
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }


    /**
     * Uses the default Retrofit configuration from buildRetrofitWithUrl, whose base URL comes from
     * the stored host.
     */
    Retrofit buildRetrofitDefault(Retrofit.Builder builder, OkHttpClient client) {
        return buildRetrofitWithUrl(builder, client, "http://203.0.113.10:8888/");
    }

    /**
     * Same result as buildRetrofitDefault; RetrofitProvider calls this one.
     */
    Retrofit buildRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return buildRetrofitWithUrl(builder, client, "http://203.0.113.10:8888/");
    }

    /**
     * Same result as the other two; RetrofitCustomProvider calls this one.
     */
    Retrofit buildRetrofitAlt(Retrofit.Builder builder, OkHttpClient client) {
        return buildRetrofitWithUrl(builder, client, "http://203.0.113.10:8888/");
    }


    /**
     * Retrofit.create returns a proxy backed by this Retrofit's client and converters.
     */
    PaymentApi createUserApi(Retrofit retrofit) {
        return retrofit.create(PaymentApi.class);
    }

    RoomApi createMessageApi(Retrofit retrofit) {
        return retrofit.create(RoomApi.class);
    }

    ApiService createLoginApi(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }


    OkHttpClient createOkHttpClient(OkHttpClient.Builder builder) {
        //构建一个缓存的文件
        File cacheFile = new File(Constants.PATH_CACHE);
        // 1024 * 1024 * 50 = 52,428,800 bytes; OkHttp evicts older entries once the directory
        // passes this size.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50); //50m

        CacheInterceptor cacheInterceptor = new CacheInterceptor(this);
        // registered on both interceptor chains
        builder.addNetworkInterceptor(cacheInterceptor);
        // The same instance serves both chains, so it also runs on responses served from the
        // cache, where it can set the offline Cache-Control.
        builder.addInterceptor(cacheInterceptor);
        // Without this cache the FORCE_CACHE request rewritten in CacheInterceptor could never be
        // satisfied.
        builder.cache(cache);

        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        // Lets OkHttp retry on a connection failure before reporting an error.
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    /**
     * 动态修改url.
     */
    private Retrofit buildRetrofitWithUrl(Retrofit.Builder builder, OkHttpClient client, String url) {
        // The host is read once per build, so a host changed later only applies to Retrofit
        // instances built afterwards.
        String host = LockMsgApp.getAppComponent().getPrefsStore().getSocketHost();
        // An empty or null stored host falls back to the built-in host.
        if (TextUtils.isEmpty(host)) host = "203.0.113.10";
        // The url argument is replaced by a URL built from the chosen host and a fixed port,
        // ending in "/" as Retrofit requires of a base URL.
        url = "http://" + host + ":8888/";
        return builder.baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }


}
