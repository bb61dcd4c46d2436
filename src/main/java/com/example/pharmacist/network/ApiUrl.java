/*
 * Retrofit base URL and URLs built from it.
 */
package com.example.pharmacist.network;

public class ApiUrl {


    public static  String BaseH5Url ="";


    public static  String BASE_URL = "https://service.example/proxyUrl/";

    public static String ADMIN_TOKEN = "";



    /**
     * These two are built once at class load, so later changes to BASE_URL do not reach them.
     */
    public static final String LOGIN_OUT = ApiUrl.BASE_URL+"logout";    //退出登录
    public static final String LOGIN = ApiUrl.BASE_URL+"login";    //登录





}
