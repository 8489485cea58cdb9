package com.bralavan.warehouse.bean;

/**
 * Order search: searchType names the field searched (e.g. "goodsName"), keyword the text.
 */
public class UNI02OrderRequestBody {
    public String searchType;
    public String keyword;
}
