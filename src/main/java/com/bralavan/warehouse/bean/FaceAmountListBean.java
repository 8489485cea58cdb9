/*
 * Lists selectable amounts, each with name, price, vnum and realPrice; isSelect is the only field
 * with an initializer and starts false on every new item.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class FaceAmountListBean {

    public Integer code;
    public String msg;
    public Boolean success;
    public List<BodyBean> body;

    public static class BodyBean {
        public String name;
        public Integer price;
        public String vnum;
        public String realPrice;

        public boolean isSelect = false;
    }
}
