/*
 * Separate singleton Retrofit client, used for the JSON-body POST updateTask. It has the same
 * timeout, retry, base URL, Gson and RxJava setup as RequestClient, but its OkHttp client adds a
 * HeanderInterceptor instead of a CommonInterceptor.
 */
package com.example.pharmacist.network;

import com.example.pharmacist.bean.AddTaskBean1;
import com.example.pharmacist.bean.RtspBean3;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 *
 * 网络请求框架封装
 */

public class RequestClientBodyRaw {
    private static RequestClientBodyRaw mInstance;
    private IRetrofitService mRetrofit;
    //设置超时时间
    public static final int DEFAULT_TIMEOUT = 10;
    private Retrofit retrofit;

    private RequestClientBodyRaw() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        //关闭错误重连
        builder.retryOnConnectionFailure(false);
        // This is the only difference from RequestClient's builder; requests sent through the
        // other client do not pass through this interceptor.
        builder.addInterceptor(new HeanderInterceptor());
        OkHttpClient okHttpClient = builder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiUrl.BASE_URL).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // It builds its own IRetrofitService proxy, so the other endpoints declared there could
        // also be reached through it, but only updateTask is wrapped here.
        mRetrofit = retrofit.create(IRetrofitService.class);
    }

    public static RequestClientBodyRaw getInstance() {
        if (mInstance == null) {
            synchronized (RequestClientBodyRaw.class) {
                if (mInstance == null) {
                    mInstance = new RequestClientBodyRaw();
                }
            }
        }
        return mInstance;
    }

    /**
     * Nothing is posted until the returned Observable is subscribed; the result arrives on the
     * main thread.
     */
    public Observable<RtspBean3> updateTask(AddTaskBean1 addTaskBean) {
        // 耗时的操作，就放在io线程, 然后回到主线程，更新UI
        return mRetrofit.updateTask(addTaskBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }






}
