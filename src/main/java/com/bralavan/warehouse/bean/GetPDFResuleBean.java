/*
 * The outer envelope uses primitives, but the body's code, message, success and id are Object,
 * leaving only data typed as a String.
 */
package com.bralavan.warehouse.bean;

public class GetPDFResuleBean {

    public int code;
    public String msg;
    public boolean success;
    public BodyBean body;

    public static class BodyBean {

        public Object code;
        public Object message;
        public Object success;
        public String data;
        public Object id;
    }
}
