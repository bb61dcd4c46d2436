/*
 * Gson target for updateTask, with a code, a message and a nested result record.
 */
package com.example.pharmacist.bean;

public class RtspBean3 {

    public Integer code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public Double bizSeqNo;
        public String sign;
        public String nonce;
        public Double transactionTime;
        public String optimalDomain;
        public Integer oriCode;
        /**
         * Boxed, so it is null when absent, and unboxing a null success throws.
         */
        public Boolean success;
        public String webankAppId;
        public String userId;
        public String faceId;
        public String orderNo;
    }
}
