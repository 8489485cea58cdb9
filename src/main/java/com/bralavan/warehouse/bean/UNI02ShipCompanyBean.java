/*
 * Response whose body is a list rather than a single object; each entry holds a ship id, code,
 * url, name, type, letter and state.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class UNI02ShipCompanyBean {

    public int code;
    public String msg;
    public boolean success;
    public List<BodyBean> body;

    public static class BodyBean {

        public int shipId;
        public String shipCode;
        public String shipUrl;
        public String shipName;
        public int shipType;
        public String shipLetter;
        public int shipState;

    }
}
