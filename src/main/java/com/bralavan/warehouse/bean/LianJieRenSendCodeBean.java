/*
 * Envelope whose body mixes Object code and message with a primitive success flag, an int id and a
 * String data.
 */
package com.bralavan.warehouse.bean;

public class LianJieRenSendCodeBean {

    public int code;
    public String msg;
    public boolean success;
    public BodyBean body;

    public static class BodyBean {

        public Object code;
        public Object message;
        public boolean success;
        public String data;
        public int id;
    }
}
