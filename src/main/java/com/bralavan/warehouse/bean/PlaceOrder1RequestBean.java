/*
 * Builds an order request for a quantity of one goods id.
 */
package com.bralavan.warehouse.bean;

public class PlaceOrder1RequestBean {

    public int buyNum;
    public String goodsId;
    public String cartId;
    public String shareUserid;

    public PlaceOrder1RequestBean() {
    }

    /**
     * This constructor sets shareUserid to "0", so it is never null here, while cartId stays null.
     * For example, (2, "15") gives buyNum 2, goodsId "15" and shareUserid "0".
     */
    public PlaceOrder1RequestBean(int buyNum, String goodsId) {
        this.buyNum = buyNum;
        this.goodsId = goodsId;
        shareUserid = "0";
    }

    public PlaceOrder1RequestBean(int buyNum, String goodsId, String shareUserid) {
        this.buyNum = buyNum;
        this.goodsId = goodsId;
        this.shareUserid = shareUserid;
    }


}
