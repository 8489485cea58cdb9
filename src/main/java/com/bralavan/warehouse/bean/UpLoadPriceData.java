package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class UpLoadPriceData implements Serializable {

	/*
		限时抢购原价 	 buyGoodsItemAmount
		支付总价  	 payPrice
		运费总价		   freightAmount
		平台优惠总价 	platTotalDiscountAmount
	 	店铺优惠总价	storeTotalDiscountAmount

	 * **/

	public String buyGoodsItemAmount;
	/**
	 * All amounts are Strings and must be parsed before any arithmetic or comparison.
	 */
	public String freightAmount;
	public String payPrice;
	public String platTotalDiscountAmount;
	public String storeTotalDiscountAmount;
}
