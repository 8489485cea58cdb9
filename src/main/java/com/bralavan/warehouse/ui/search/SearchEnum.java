package com.bralavan.warehouse.ui.search;

/**
 * Search result kinds: goods, second-hand goods and stores.
 */
public enum SearchEnum {
    //搜索类型  商品  二手商品  店铺
    goods, secondHand, store
}
