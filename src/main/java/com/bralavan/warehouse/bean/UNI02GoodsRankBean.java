/*
 * Response shape: a result code and a body holding a list of goods, each a name and a price kept
 * as text.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * One page of a store's best-selling goods.
 */
public class UNI02GoodsRankBean {

    public int code;
    public BodyBean body;

    public static class BodyBean {
        public List<ListBean> list;

        public static class ListBean {
            public String goodsName;
            public String price;
        }
    }
}
