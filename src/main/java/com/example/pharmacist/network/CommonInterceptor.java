/*
 * Copies each outgoing OkHttp request, sets its Authorization header to ApiUrl.ADMIN_TOKEN and
 * passes the copy down the chain.
 */
package com.example.pharmacist.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上登录后的 token（ApiUrl.ADMIN_TOKEN）
 */
public class CommonInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing Authorization value, and the token is read on every call,
        // so a new token applies to the next request.
        Request request = chain.request().newBuilder()
                .header("Authorization", ApiUrl.ADMIN_TOKEN)
                .build();
        return chain.proceed(request);
    }
}
