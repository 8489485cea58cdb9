package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * Buyers' reviews of a store's goods. state contains "new" while the store has not replied.
 */
public class UNI02CommentBean {

    public int code;
    public List<BodyBean> body;

    public static class BodyBean {
        public int evaluateId;
        public String memberName;
        public String avatarUrl;
        public String content;
        public String evaluateTime;
        public String goodsName;
        public String goodsFullSpecs;
        public float scores;
        public String state;
        public List<String> imagesUrlList;
    }
}
