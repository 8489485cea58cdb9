/*
 * Generic result envelope: code, message, success flag and a body whose data and extData are
 * Strings.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class RequestResutleBaseBean implements Serializable {

    public int code;
    public String msg;
    /**
     * A Boolean wrapper, so it can be null; unboxing null into boolean throws
     * NullPointerException.
     */
    public Boolean success;
    public String errors;
    public BodyBean body;

    public static class BodyBean implements Serializable{

        public String message;
        public String data;
        public String extData;
        public double rate;
    }
}
