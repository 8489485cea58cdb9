/*
 * Response whose body holds two strings, btn and pdfUrl.
 */
package com.bralavan.warehouse.bean;

public class VPlanBtnBean {

    public Integer code;
    public BodyBean body;
    public String msg;
    public Boolean success;

    public static class BodyBean {

        public String btn;
        public String pdfUrl;
    }
}
