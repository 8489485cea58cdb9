/*
 * Describes one category: name, creation time kept as a string, merchant id, id and an int rank.
 */
package com.bralavan.warehouse.bean.body;

public class OMYONewGoodsType {

    public String categoryName;
    public String createdTime;
    public int foodsMerchantId;
    public int id;
    public int rank;
}
