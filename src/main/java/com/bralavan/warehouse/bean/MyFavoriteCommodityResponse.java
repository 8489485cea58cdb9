/*
 * Holds the favourite-goods list together with a category list, and each goods entry carries a
 * GoodsCommonEntity with prices, flags and counters. All classes are Serializable, but
 * FavGoodsListEntity, GoodsCommonEntity and CategoryListEntity are inner, not static, classes.
 * Each instance therefore keeps a hidden reference to its enclosing object, so serializing a goods
 * entry also writes the enclosing MyFavoriteCommodityResponse. Unset numeric fields read as 0, and
 * unset strings and lists read as null.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏商品
 */


public class MyFavoriteCommodityResponse implements Serializable {

    public List<FavGoodsListEntity> favGoodsList;
    public List<CategoryListEntity> categoryList;

    /**
     * Creating this needs an existing response, as in response.new FavGoodsListEntity(), because
     * the class is not static.
     */
    public class FavGoodsListEntity implements Serializable {
        public boolean inStore;
        public int favoritesId;
        public String goodsName;
        public int commonId;
        public String addTime;
        public int storeId;
        public int setTop;
        public int memberId;
        public int haveCouponActivity;
        public String storeName;
        public double vnum;
        /**
         * Holds the fuller goods record. It is null until set, so any read through it must guard
         * against null first.
         */
        public GoodsCommonEntity goodsCommon;
        public double favGoodsPrice;

        /**
         * Nested inside FavGoodsListEntity as an inner class, so each instance depends on a goods
         * entry, which in turn depends on a response.
         */
        public class GoodsCommonEntity implements Serializable {
            public int wechatUsable;
            public int joinBigSale;
            public int goodsFavorite;
            public int app;
            public int isGroupEdit;
            public int goodsState;
            public String specJson;
            public int contractItem10;
            public int areaId2;
            public int storeId;
            public int evaluateNum;
            public int web;
            public int contractItem6;
            public double webPriceMin;
            public int goodsSaleNum;
            public String goodsName;
            public int contractItem8;
            public int contractItem7;
            public double goodsFreight;
            public double wechatPrice1;
            /**
             * Prices come in groups named web, wechat, app and batch, with suffixes 0, 1, 2 and,
             * for some, Min. The class only stores them, and nothing here derives the Min values
             * from the others.
             */
            public double webPrice0;
            public String goodsSpecValueJson;
            public int groupId;
            public int isChoosable;
            public double webPrice1;
            public int areaId1;
            public int isGift;
            public double foreignTaxRate;
            public int batchNum1;
            public Object areaInfo;
            public int goodsModal;
            public double goodsRate;
            public String updateTime;
            public int goodsVerify;
            public double freightWeight;
            public int batchNum1End;
            public double wechatPrice2;
            public int batchNum0End;
            public double appPrice2;
            public double appPrice0;
            public int isCommend;
            public double freightVolume;
            public int batchNum0;
            public String imageSrc;
            public int isDistribution;
            /**
             * goodsImageList and goodsList are List<?>, so their elements come back as Object and
             * need a cast.
             */
            public List<?> goodsImageList;
            public int batchNum2;
            public double webPrice2;
            public String verifyRemark;
            public int commonId;
            public String createTime;
            public List<?> goodsList;
            public int monthNum;
            public int contractItem2;
            public int categoryId;
            public int promotionState;
            public int promotionId;
            public int contractItem1;
            public String stateRemark;
            public int brandId;
            public double appPriceMin;
            public int appUsable;
            public int contractItem3;
            public double batchPrice1;
            public int isPointsGoods;
            public int virtualOverdueRefund;
            public String jingle;
            public double appPrice1;
            public int contractItem4;
            public String goodsSpecNames;
            public double batchPrice0;
            public double batchPrice2;
            public int contractItem5;
            public int contractItem9;
            /**
             * freightTemplateId is a double rather than an int, so comparing it with integer ids
             * needs a conversion.
             */
            public double freightTemplateId;
            public int goodsClick;
            public String imageName;
            public double promotionDiscountRate;
            /**
             * The promotion times are Object, unlike updateTime and createTime, which are String,
             * so their runtime type must be checked before use.
             */
            public Object promotionEndTime;
            public Object promotionStartTime;
            public int promotionType;
            public String promotionTypeText;
            public int searchBoost;
            public boolean secondHand;
            public String unitName;
            public int webUsable;
            public int wechat;
            public double wechatPrice0;
            public double wechatPriceMin;
        }
    }


    public class CategoryListEntity implements Serializable {
        public int categoryId;
        public String appImage;
        public String appImageUrl;
        public String categoryName;
        public int deep;
        public int type;
        public int categorySort;
        public int parentId;
    }
}
