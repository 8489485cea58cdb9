package com.bralavan.warehouse.bean;

/**
 * Result of a business licence upload; only the nested type is referenced so far.
 */
public class UpLoadBusinesslicenseBean {

    public static class BodyBean {

        public static class DataBean {
        }
    }
}
