/*
 * Process-wide Retrofit client for the GET endpoints. The first getInstance call builds an OkHttp
 * client with a 10-second connect timeout, no automatic retry and a CommonInterceptor, and binds
 * it to ApiUrl.BASE_URL with Gson parsing and RxJava adapting. Each query method returns the
 * service Observable, set to run on the IO scheduler and deliver on the Android main thread.
 */
package com.example.pharmacist.network;

import com.example.pharmacist.bean.RtspBean;
import com.example.pharmacist.bean.RtspBean1;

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

public class RequestClient {
    private static RequestClient mInstance;
    private IRetrofitService mRetrofit;
    //设置超时时间
    public static final int DEFAULT_TIMEOUT = 10;
    private Retrofit retrofit;

    private RequestClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        //关闭错误重连
        builder.retryOnConnectionFailure(false);
        builder.addInterceptor(new CommonInterceptor());
        OkHttpClient okHttpClient = builder.build();
        // BASE_URL is read here only once, so changing it after the first getInstance call does
        // not affect this client.
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiUrl.BASE_URL).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mRetrofit = retrofit.create(IRetrofitService.class);
    }


    /**
     * Creates the shared instance lazily on the first call and returns that same instance
     * afterwards.
     */
    public static RequestClient getInstance() {
        if (mInstance == null) {
            synchronized (RequestClient.class) {
                if (mInstance == null) {
                    mInstance = new RequestClient();
                }
            }
        }
        return mInstance;
    }

    /**
     * The Observable is cold: nothing is sent until it is subscribed, and each subscription sends
     * a new request.
     */
    public Observable<RtspBean> queryAppGetRtsp(String code) {
        // 耗时的操作，就放在io线程, 然后回到主线程，更新UI
        return mRetrofit.queryAppGetRtsp(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RtspBean1> queryAppgetversion( String appId, int appSysType) {
        // 耗时的操作，就放在io线程, 然后回到主线程，更新UI
        return mRetrofit.queryAppGetversion(appId,appSysType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RtspBean> queryAppGetmoile( String code) {
        // 耗时的操作，就放在io线程, 然后回到主线程，更新UI
        return mRetrofit.queryAppGetmoile(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<RtspBean> sensitive( ) {
        // 耗时的操作，就放在io线程, 然后回到主线程，更新UI
        return mRetrofit.sensitive().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }





}
