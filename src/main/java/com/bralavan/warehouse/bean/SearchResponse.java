/*
 * Holds one page of search hits together with paging and sort metadata. Each hit is a ContentBean
 * that also implements the adapter library's MultiItemEntity, so a multi-type list can pick a row
 * layout per hit from its item type.
 */
package com.bralavan.warehouse.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class SearchResponse implements Serializable{

    public boolean last;
    public int totalPages;
    public int totalElements;
    public int number;
    public int size;
    public SortBeanX sort;
    public boolean first;
    public int numberOfElements;
    public boolean empty;
    public List<ContentBean> content;
    public PageableBean pageable;

    /**
     * Same three fields as PageableBean.SortBean but a distinct type, so values can't be passed
     * between them.
     */
    public static class SortBeanX implements Serializable {

        public boolean empty;
        public boolean sorted;
        public boolean unsorted;
    }

    public static class PageableBean implements Serializable {

        public SortBean sort;
        public int offset;
        public int pageNumber;
        public int pageSize;
        public boolean paged;
        public boolean unpaged;

        public static class SortBean implements Serializable {

            public boolean empty;
            public boolean sorted;
            public boolean unsorted;
        }
    }

    /**
     * Most values here, ids and prices included, are Strings, so numeric use needs parsing.
     */
    public static class ContentBean implements MultiItemEntity, Serializable {

        public String commonId;
        public String goodsName;
        public String goodsPrice;
        public double vnum;
        public String goodsSaleNum;
        public String storeCollect;
        public boolean inStore;
        public boolean secondHand;
        public String imageSrc;
        public String storeBannerUrl;
        public String storeAvatarUrl;
        public String storeId;
        public String storeName;
        public String storeSeoKeywords;
        public String storeSeoDescription;


        /**
         * Returns mItemType as set by the caller; it is 0 until assigned, so every unset hit
         * reports the same type.
         */
        @Override
        public int getItemType() {
            return mItemType;
        }

        public int mItemType;
    }
}
