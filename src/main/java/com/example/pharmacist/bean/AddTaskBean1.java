/*
 * Request body for updateTask; Gson writes each field under its own name.
 */
package com.example.pharmacist.bean;

public class AddTaskBean1 {


    public String name;
    public String secret;

    public String userId;
    public String wbappId;
    public String orderNo;

    public String idCardNo;

}
