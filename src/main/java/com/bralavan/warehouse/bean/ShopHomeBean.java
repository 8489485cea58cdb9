/*
 * Groups home-screen data into ads, hot goods and today's recommendations, each a list of its own
 * nested type, all Serializable.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

public class ShopHomeBean implements Serializable {

    public List<AdsBean> ads;
    public List<HotGoodsBean> hotGoods;
    public List<RecommendGoodsBean> recommendGoods;//今日推荐

    /**
     * Ad entry with an image and link details.
     */
    public static class AdsBean implements Serializable {
        public String imageUrl;
        public String linkData;
        public String linkType;

        /**
         * Only this one-argument constructor is declared, so no implicit no-arg constructor
         * exists, and linkData and linkType stay null after construction.
         */
        public AdsBean(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * The fields match RecommendGoodsBean, and both classes implement Serializable.
     */
    public static class HotGoodsBean implements Serializable {

        public int commonId;
        public String imageSrc;
        public String goodsName;
        public double goodsPrice;
        public int goodsSaleNum;
        public int storeId;
        public double vnum;
    }

    /**
     * Separate type from HotGoodsBean despite the shared fields, so a list of one cannot be passed
     * where the other is expected.
     */
    public static class RecommendGoodsBean implements Serializable {

        public int commonId;
        public String imageSrc;
        public String goodsName;
        public double goodsPrice;
        public int goodsSaleNum;
        public int storeId;
        public double vnum;
    }

}
