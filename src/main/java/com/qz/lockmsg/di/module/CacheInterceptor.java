package com.qz.lockmsg.di.module;

import com.qz.lockmsg.util.SystemUtil;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

class CacheInterceptor implements Interceptor {

    final NetModule netModule;

    CacheInterceptor(NetModule netModule) {
        this.netModule = netModule;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response;
        int onlineCacheTime = 0;//在线的时候的缓存过期时间，如果想要不缓存，直接时间设置为0
        // 60 * 60 * 24 * 28 = 2,419,200 seconds, that is 28 days.
        int offlineCacheTime = 60 * 60 * 24 * 28;//离线的时候的缓存的过期时间
        // FORCE_CACHE makes OkHttp answer only from its cache; with no cached entry it returns an
        // unsatisfiable response instead of going to the network.
        if (!SystemUtil.isNetworkConnected()) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        response = chain.proceed(request);
        // Checked again rather than reused, so a connection lost or regained during the call picks
        // the header for the current state.
        if (SystemUtil.isNetworkConnected()) {
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + onlineCacheTime)
                    .removeHeader("Pragma")
                    .build();
        } else {
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + offlineCacheTime)
                    .removeHeader("Pragma")
                    .build();
        }

        return response;
    }
}
