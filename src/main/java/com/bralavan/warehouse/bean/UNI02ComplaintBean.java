package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * Complaints against a store. complainState 20 awaits the store's appeal; 30 and 40 are under
 * arbitration.
 */
public class UNI02ComplaintBean {

    public int code;
    public List<BodyBean> body;

    public static class BodyBean {
        public int complainId;
        public int complainState;
        public String complainStateName;
        public String accusedName;
        public String accuserContent;
        public String accuserTime;
        public String goodsName;
        public String imageSrc;
        public int buyNum;
        public int commonId;
    }
}
