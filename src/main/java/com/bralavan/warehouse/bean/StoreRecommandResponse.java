/*
 * Holds two lists of store cards, hot and recommended, both built from the same nested type.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

public class StoreRecommandResponse implements Serializable {

    public List<StoreBean> hotStore;
    public List<StoreBean> recommendStore;

    /**
     * One store card with images, name, collect count and descriptive text.
     */
    public static class StoreBean implements Serializable {
        public String storeAvatarUrl;
        public String storeBannerUrl;
        public int storeCollect;
        public int storeId;
        public String storeLogoUrl;
        public String storeName;
        public String storeSeoDescription;
        public String storeSeoKeywords;
    }
}
