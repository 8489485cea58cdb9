/*
 * Envelope whose body holds two URLs, a flowId and an expire value kept as a boxed Long, null when
 * unset.
 */
package com.bralavan.warehouse.bean;

public class FaceRecognitionBean {

    public Integer code;
    public String msg;
    public Boolean success;
    public BodyBean body;

    public static class BodyBean {

        public String originalUrl;
        public String authUrl;
        public Long expire;
        public String flowId;

    }
}
