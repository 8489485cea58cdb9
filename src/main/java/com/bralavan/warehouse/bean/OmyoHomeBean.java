/*
 * Holds the home page payload: a list of ads, a list of categories, and the merchant id and flag.
 * Each CategoriesBean can nest further CategoriesBean entries through children, so categories form
 * a tree of any depth.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * pc首页大袋子
 */
public class OmyoHomeBean {
    // []集合的广告页
    public ArrayList<Ad> ads;
    public ArrayList<CategoriesBean> categories;

    public long merchantId;
    public boolean merchant;

    //广告
    public static class Ad implements Serializable {
        public String imageUrl;
        public String linkType;
        public String linkData;
    }

    public static class CategoriesBean implements Serializable {
        public long id;
        public String name;
        public String thumb;
        public String avatar;
        public List<CategoriesBean> children;

        public boolean isFromNet=true;
        public int resId;
        public boolean isSelected;
        public int lowestNum;


    }
}
