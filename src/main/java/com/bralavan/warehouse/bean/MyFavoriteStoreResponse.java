/*
 * Holds one page of favourite stores: a pageEntity with hasMore and totalPage, then a list whose
 * entries carry counts, flags and a full StoreEntity record. All classes are Serializable.
 * PageEntityEntity, StoreFavListEntity and StoreEntity are inner classes, so each keeps a
 * reference to its enclosing object, and serializing an entry also writes the objects that enclose
 * it.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏商店
 */


public class MyFavoriteStoreResponse implements Serializable {

    public PageEntityEntity pageEntity;
    public List<StoreFavListEntity> storeFavList;

    public class PageEntityEntity implements Serializable {
        public boolean hasMore;
        public int totalPage;
    }

    public class StoreFavListEntity implements Serializable {
        public int goodsCommonCount;
        public int avgStoreEvalRate;
        public int storeId;
        public String addTime;
        public StoreEntity store;
        public int memberId;
        public int isOwnShop;
        public int favoritesId;
        /**
         * newGoodsList is List<?>, so its elements are read as Object and need a cast.
         */
        public List<?> newGoodsList;
        public int storeCollect;
        public int newGoodsCount;
        public int setTop;

        /**
         * Can only be created through an enclosing StoreFavListEntity, as in entry.new
         * StoreEntity(), because it is not static.
         */
        public class StoreEntity implements Serializable {
            public int sellerId;
            public String storeSeoKeywords;
            public int storeSales;
            public int classId;
            public String storeName;
            public int companyAreaId;
            public String storeCommitment;
            public String decorationColor;
            public String gradeName;
            /**
             * Image fields come as name and Url pairs, such as storeLogo with storeLogoUrl,
             * storeBanner with storeBannerUrl, and storeAvatar with storeAvatarUrl. Each is stored
             * separately, with no link enforced between them.
             */
            public String storeLogoUrl;
            public int isOwnShop;
            public String className;
            public int storeCollect;
            public int decorationState;
            public String storeBannerUrl;
            public String storePhone;
            public int gradeId;
            public String storeLogo;
            public String storeEndTime;
            public String companyCity;
            public int state;
            public String sellerName;
            public int hasBusinessLicence;
            public int hasFoodCirculationPermit;
            public int billCycle;
            public String billCyleDescription;
            public String companyName;
            public String storeCreateTime;
            public String storeWorkingtime;
            public String shipCompany;
            public String storePresales;
            public String storeAddress;
            /**
             * The three credit scores are float, which holds about seven significant digits, so
             * values printed from them may show rounding.
             */
            public float storeServicecredit;
            public String storeAvatar;
            public int allowForeignGoods;
            public String storeAvatarUrl;
            public int isRecommend;
            public int storeId;
            public String storeBanner;
            public String storeAftersales;
            public float storeDeliverycredit;
            public float storeDesccredit;
            public String storeSeoDescription;
            public int billCycleType;
            public int decorationId;
            public String storeTheme;
            public int companyCityId;
            public String companyArea;
            public String storeZy;
            public int decorationOnly;
        }
    }
}
