package com.example.pharmacist.network;

/**
 * JSON body 请求用：同样加上 token，Content-Type 保持 IRetrofitService 声明的值
 */
public class HeanderInterceptor extends CommonInterceptor {
}
