package com.bralavan.warehouse.bean;

/**
 * The store's guarantor: its invite id, name and phone.
 */
public class UNI02GuaranteerInfoBean {

    public int code;
    public BodyBean body;

    public static class BodyBean {
        public int inviteId;
        public String vName;
        public String vMobile;
    }
}
