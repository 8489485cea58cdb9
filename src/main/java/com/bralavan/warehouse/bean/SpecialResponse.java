package com.bralavan.warehouse.bean;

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
        if (itemType == null) {
            return -1;
        }
        switch (itemType) {
            case "text":
                return 0;
            case "home1":
                return 1;
            case "home2":
                return 2;
            case "home3":
                return 3;
            case "home4":
                return 4;
            case "home5":
                return 5;
            case "home6":
                return 6;
            case "home7":
                return 7;
            case "home8":
                return 8;
            case "home9":
                return 9;
            case "home10":
                return 10;
            case "goods":
                return 11;
            case "goods1":
                return 12;
            case "nav":
                return 13;
            case "seckill":
                return 14;
            default:
                return -1;
        }
    }

    public static class ItemTypeAd {
        public String type;
        public String data;
        public String imageUrl;
        public String text;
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
