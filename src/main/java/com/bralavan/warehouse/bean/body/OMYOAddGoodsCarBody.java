/*
 * Bundles a buy count with cart, goods, merchant and member ids plus a goodsProperties string;
 * each int reads zero until it is assigned.
 */
package com.bralavan.warehouse.bean.body;

public class OMYOAddGoodsCarBody {
    public int buyNum;
    public int cartId;
    public int foodsMerchantGoodsId;
    public int foodsMerchantId;
    public String goodsProperties;
    public int memberId;
}
