package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * A store's goods. goodsState 0 is off the shelf; isCommend 1 means recommended. specJson is a
 * JSON array of UNI02GoodsManagerSPECBean. isCheck is the screen's batch selection.
 */
public class UNI02GoodsManagerBean {

    public int code;
    public List<BodyBean> body;

    public static class BodyBean {
        public int commonId;
        public String goodsName;
        public String imgSrc;
        public String goodsPrice;
        public String supplyPrice;
        public String v;
        public int goodsState;
        public int isCommend;
        public String specJson;
        public boolean isCheck;
    }
}
