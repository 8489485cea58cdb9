/*
 * An envelope of success flag, message and code around one bill record. Every field is boxed, so
 * any missing value reads as null, including the amounts v, price and realPrice.
 */
package com.bralavan.warehouse.bean;

public class PhoneBillDetailBean {

    public Boolean success;
    public String msg;
    public Integer code;
    public BodyBean body;

    public static class BodyBean {

        public Integer status;
        public String username;
        public String phone;
        public String orderNo;
        public Double v;
        public Double price;
        public Double realPrice;
        public String addTime;
        public String payTime;
        public String statusName;
    }
}
