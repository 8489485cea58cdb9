/*
 * Mirrors a nested response: a top-level code and msg, and a body holding one goods record whose
 * properties list holds one entry per property. Every level is a static nested class with public
 * fields and no initial values, so body, foodsMerchantGoods and the lists start null, and a reader
 * must null-check each level before going deeper.
 */
package com.bralavan.warehouse.bean.body;

import java.util.List;

public class OMYOReleaseGoodsBean {

    public BodyBean body;
    public int code;
    public String msg;

    public static class BodyBean {

        public FoodsMerchantGoodsBean foodsMerchantGoods;

        public static class FoodsMerchantGoodsBean {

            public double amount;
            public int categoryId;
            public String categoryName;
            public int commend;
            public int foodMerchantId;
            /**
             * Typed as Object, these fields take any assigned value, and readers must cast before
             * use.
             */
            public Object foodsMerchantEntity;
            public int foodsMerchantGoodsId;
            public String foodsPic;
            public String foodsPics;
            /**
             * foodsPics is one string while foodsPicsList is a list, and nothing here keeps the
             * two in step.
             */
            public List<String> foodsPicsList;
            public String goodsName;
            public Object merchantCategory2Id;
            public Object merchantCategoryId2Name;
            public String remarks;
            public Object salesVolume;
            public int sellable;
            public int specId;
            public String specName;
            public int storage;
            public double supplyAmount;
            public double vnum;
            public List<ListBean> properties;

            public static class ListBean {

                public int foodsGoodsId;
                public String property;
                public int propertyId;
                public String propertyName;
                public List<String> propertySelectedList;
            }
        }
    }
}
