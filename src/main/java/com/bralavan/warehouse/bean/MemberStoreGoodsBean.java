package com.bralavan.warehouse.bean;

/**
 * Only named as an ApiService type; no caller reads its fields yet.
 */
public class MemberStoreGoodsBean {
}
