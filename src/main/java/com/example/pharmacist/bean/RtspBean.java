/*
 * Shared Gson response shape; a missing int code parses as 0.
 */
package com.example.pharmacist.bean;

public class RtspBean {

    public int code;
    public String msg;
    public String responseTime;
    public String data;


}
