package com.bralavan.warehouse.bean;

/**
 * body.success tells whether the store has set its password.
 */
public class UNI02CheckPasswordResultBean {

    public int code;
    public BodyBean body;

    public static class BodyBean {
        public boolean success;
    }
}
