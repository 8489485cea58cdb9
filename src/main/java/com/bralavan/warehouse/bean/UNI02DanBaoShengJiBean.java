package com.bralavan.warehouse.bean;

/**
 * The guarantor the store is upgraded to. The server sends the user fields capitalised.
 */
public class UNI02DanBaoShengJiBean {

    public BodyBean body;

    public static class BodyBean {
        public DataBean data;

        public static class DataBean {
            public String Username;
            public int UserId;
            public String Phone;
        }
    }
}
