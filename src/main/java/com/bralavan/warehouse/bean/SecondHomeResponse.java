/*
 * Holds a home screen's ad list and two goods lists; the hot and new goods types have the same
 * fields but stay separate classes.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class SecondHomeResponse {


    public List<AdsBean> ads;
    public List<HotGoodsBean> hotGoods;
    public List<NewGoodsBean> newGoods;

    /**
     * linkType and linkData are separate Strings; nothing here checks them against each other.
     */
    public static class AdsBean {

        public String linkType;
        public String linkData;
        public String imageUrl;
    }

    public static class HotGoodsBean {

        public int commonId;
        public String goodsName;
        public double goodsPrice;
        public double vnum;
        public int goodsSaleNum;
        public String imageSrc;
        public int storeId;
        public String createTime;
        public boolean inStore;
        /**
         * inStore, unshelve and secondHand are primitive booleans, false until set.
         */
        public boolean unshelve;
        public boolean secondHand;
        public String label;
    }

    public static class NewGoodsBean {

        public int commonId;
        public String goodsName;
        public double goodsPrice;
        public double vnum;
        public int goodsSaleNum;
        public String imageSrc;
        public int storeId;
        public String createTime;
        public boolean inStore;
        public boolean unshelve;
        public boolean secondHand;
        public String label;
    }
}
