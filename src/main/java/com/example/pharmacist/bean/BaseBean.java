/*
 * Plain holder of three public string fields with no behaviour.
 */
package com.example.pharmacist.bean;

public class BaseBean {

    public String idCard;
    public String docName;
    public String docTel;

}
