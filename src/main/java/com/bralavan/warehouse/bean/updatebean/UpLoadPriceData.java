/*
 * Five price amounts kept as public Strings, so any arithmetic needs the caller to parse them
 * first.
 */
package com.bralavan.warehouse.bean.updatebean;

import java.io.Serializable;

public class UpLoadPriceData implements Serializable {

    public String buyGoodsItemAmount;
    public String freightAmount;
    public String payPrice;
    public String platTotalDiscountAmount;
    public String storeTotalDiscountAmount;
}
