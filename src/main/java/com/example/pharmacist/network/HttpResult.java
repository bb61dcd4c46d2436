/*
 * Response envelope: code and msg come from Beand, and the payload sits in data.
 */
package com.example.pharmacist.network;

import com.example.pharmacist.network.weight.Beand;

/**
 * 带code、msg的统一返回结果，data 是真正需要的数据
 */
public class HttpResult<T> extends Beand {
    public T data;
}
