/*
 * RxJava mapping step that unwraps an HttpResult to its data field, whatever its code.
 */
package com.example.pharmacist.network;

import rx.functions.Func1;

/**
 *
 * T 就是真正需要的数据
 */

public class HttpResultFuc<T> implements Func1<HttpResult<T>,T> {
    @Override
    public T call(HttpResult<T> httpResult) {
        if(!"0".equals(httpResult.code)){
            //code不为0时也不抛异常，数据照常交给subscribe
        }
        return httpResult.data;
    }
}
