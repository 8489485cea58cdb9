/*
 * Pairs a goods id with a purchase count; both default to 0.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

/**
 * 购买
 */

public class BuyData implements Serializable {

    public int goodsId;
    public int buyNum;
}
