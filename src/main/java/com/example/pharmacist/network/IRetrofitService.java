/*
 * Retrofit endpoint declarations; each path is resolved against the client's base URL, and each
 * call returns an RxJava Observable of a Gson-parsed bean.
 */
package com.example.pharmacist.network;

import com.example.pharmacist.bean.AddTaskBean1;
import com.example.pharmacist.bean.RtspBean;
import com.example.pharmacist.bean.RtspBean1;
import com.example.pharmacist.bean.RtspBean3;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 *
 * Retrofit2
 */
public interface IRetrofitService {

    //统一拼接地址
    @GET("fvIscCamera/getRtspStream")
    Observable<RtspBean> queryAppGetRtsp(@Query("cameraIndexCode") String cameraIndexCode);


    /**
     * appSysType is a primitive int, so it is always sent as a query parameter.
     */
    @GET("ops-gateway/v1/appver/version/check/update")
    Observable<RtspBean1> queryAppGetversion(@Query("appId") String appId, @Query("appSysType") int appSysType);


    //统一拼接地址
    @GET("app/getCode")
    Observable<RtspBean> queryAppGetmoile(@Query("phoneNum") String phoneNum);

    /**
     * The bean is serialized to JSON by the client's Gson converter.
     */
    @POST("faceverify/tencentFace/req/wbapp")
    @Headers("Content-Type: application/json")
    Observable<RtspBean3> updateTask(@Body AddTaskBean1 addTaskBean);

    /**
     * Takes no parameters.
     */
    @GET("xt-gateway/v1/doctor/info/sensitive")
    Observable<RtspBean> sensitive();



}
