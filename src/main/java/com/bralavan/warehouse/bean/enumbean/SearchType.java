package com.bralavan.warehouse.bean.enumbean;

/**
 * SearchType 搜索类型
 */

public enum SearchType {
    /**
     * NORMAL_SEARCH 0
     */
    NORMAL_SEARCH,
    /**
     * SORT 1
     */
    SORT,
    /**
     * WHOLE_SALE 2
     */
    WHOLE_SALE,
    /**
     * COUPON 3
     */
    COUPON
}
