/*
 * One cart line holding SKU data, price, status and chosen spec options; purchaseQuantity is
 * stored as text and read as a number through getPurchaseQuantity.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class ShopCartBean {

    public int id;
    public int skuId;
    public int currencyType;
    public int goodsId;
    public String goodsName;
    public int quantity;
    public double price;
    public String purchaseQuantity;
    public String unit;
    public int status;
    public String skuImage;
    public String skuInfo;
    public boolean isCheck;
    public boolean isDelete;
    public String goodsBrand;
    public String goodsCategory;
    public List<OptListBean> optList;

    public static class OptListBean {

        public int specOptId;
        public int specId;
        public String spec;
        public String specOpt;
    }

    /**
     * Null gives 1.0; otherwise the text is parsed, so "2.5" gives 2.5, while an empty or
     * non-numeric value throws NumberFormatException.
     */
    public double getPurchaseQuantity() {
        if (purchaseQuantity != null) {
            return Double.parseDouble(purchaseQuantity);
        }
        return 1.0;
    }
}
