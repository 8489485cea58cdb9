/*
 * Turns a special page response into rows that a multi-type adapter can render. Each ItemListBean
 * reports its view type by passing its itemType string through viewTypeOf, which maps fifteen
 * recognised codes to NetConstant.SpecialCode constants. The row's itemData is left unparsed, and
 * the code that handles the row reads it as ItemTypeAd, ItemTypeGoods or ItemTypeGoods1 according
 * to that type. ItemTypeGoods1 groups ItemTypeGoods under a category, so the one goods class
 * serves both flat and grouped rows.
 */
package com.bralavan.warehouse.bean;

import com.bralavan.warehouse.net.NetConstant;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A special page: its title and its rows. Each row's itemData is a JSON string whose shape
 * depends on itemType (a list of ItemTypeAd, a list of ItemTypeGoods, or one ItemTypeGoods1).
 */
public class SpecialResponse {

    public SpecialBean special;
    public List<ItemListBean> itemList;

    public static class SpecialBean {
        public String specialDesc;
    }

    public static class ItemListBean implements MultiItemEntity {
        public String itemType;
        public String itemTypeText;
        public String itemData;

        /**
         * The type is recomputed from the string on each call, so changing itemType changes the
         * row's view type.
         */
        @Override
        public int getItemType() {
            return viewTypeOf(itemType);
        }
    }

    /**
     * Maps a row's itemType (the codes of NetConstant.SpecialStr) to the view types that
     * SpecialModuleAdapter and StoreSpecialAdapter register. "ad" and unknown codes give -1.
     */
    public static int viewTypeOf(String itemType) {
        // Checked before the switch, because switching on a null String throws
        // NullPointerException.
        if (itemType == null) {
            return -1;
        }
        // Matching is exact and case-sensitive: "Home1" or " home1" yields -1, just as "ad" does.
        switch (itemType) {
            case "text":
                return NetConstant.SpecialCode.TEXT;
            case "home1":
                return NetConstant.SpecialCode.HOME1;
            case "home2":
                return NetConstant.SpecialCode.HOME2;
            case "home3":
                return NetConstant.SpecialCode.HOME3;
            case "home4":
                return NetConstant.SpecialCode.HOME4;
            case "home5":
                return NetConstant.SpecialCode.HOME5;
            case "home6":
                return NetConstant.SpecialCode.HOME6;
            case "home7":
                return NetConstant.SpecialCode.HOME7;
            case "home8":
                return NetConstant.SpecialCode.HOME8;
            case "home9":
                return NetConstant.SpecialCode.HOME9;
            case "home10":
                return NetConstant.SpecialCode.HOME10;
            case "goods":
                return NetConstant.SpecialCode.GOODS;
            case "goods1":
                return NetConstant.SpecialCode.GOODS1;
            case "nav":
                return NetConstant.SpecialCode.NAV;
            case "seckill":
                return NetConstant.SpecialCode.SECKILL;
            default:
                return -1;
        }
    }

    /**
     * An ad entry: type and data are the pair routed on tap, while imageUrl and text are what is
     * displayed.
     */
    public static class ItemTypeAd {
        public String type;
        public String data;
        public String imageUrl;
        public String text;
        /**
         * An int flag; if the JSON omits it, it stays 0.
         */
        public int enableEveryTime;

        public String getType() {
            return type;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getText() {
            return text;
        }

        public int getEnableEveryTime() {
            return enableEveryTime;
        }
    }

    /**
     * goodsPrice and vnum stay strings, so any arithmetic on them needs parsing first.
     */
    public static class ItemTypeGoods {
        public int commonId;
        public String goodsName;
        public String goodsPrice;
        public String imageUrl;
        public String vnum;

        public int getCommonId() {
            return commonId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVnum() {
            return vnum;
        }
    }

    /**
     * A category heading with the goods listed under it.
     */
    public static class ItemTypeGoods1 {
        public String category;
        public List<ItemTypeGoods> goodsList;

        public String getCategory() {
            return category;
        }

        public List<ItemTypeGoods> getGoodsList() {
            return goodsList;
        }
    }
}
