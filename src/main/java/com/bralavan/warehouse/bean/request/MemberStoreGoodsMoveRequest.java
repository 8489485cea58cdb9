/*
 * Pairs a labelId with a goodsCommonId; both ints default to 0.
 */
package com.bralavan.warehouse.bean.request;

/**
 * 转移商品标签
 */
public class MemberStoreGoodsMoveRequest {

    public int labelId;
    public int goodsCommonId;
}
