package com.bralavan.warehouse.bean;

/**
 * isCommend 1 recommends the goods, 0 withdraws the recommendation.
 */
public class UNI02GoodsCommentRequestBean {
    public int commonId;
    public int isCommend;
}
