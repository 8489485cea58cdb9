/*
 * Request pairing one goodsState value with a list of commonIds.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class UNI02UpLoadGoodsRequestBody {

    public int goodsState;
    public List<Integer> commonIds;
}
