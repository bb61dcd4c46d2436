/*
 * Gson target for queryAppGetversion: a code and a message, plus a nested record describing an app
 * version.
 */
package com.example.pharmacist.bean;

public class RtspBean1 {

    public Integer code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String updatedTime;
        public String appVersion;
        /**
         * Boxed fields stay null when the JSON omits them, so check them before unboxing into an
         * int or boolean.
         */
        public Integer updateType;
        public Integer appSysType;
        public String allowLowestVersion;
        public String versionDescription;
        public String appDownloadUrl;
        public Integer grayReleased;
        public Boolean isDel;
        public String createdTime;
        public Integer id;
        public String appStoreUrl;
        public String appId;
        public String createdBy;
        public String updatedBy;
        public String fileMd5;
        public Integer versionStatus;
    }
}
