/*
 * Store settings response. The body holds one StoreBean with the store's profile, grading, credit
 * scores and decoration values, plus a list of bound categories.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class UNI02StoreSettingBean {

    /**
     * Primitive code and success default to 0 and false when unset.
     */
    public int code;
    public BodyBean body;
    public String msg;
    public boolean success;

    public static class BodyBean {

        public StoreBean store;
        public List<StoreBindCategoryListBean> storeBindCategoryList;

        /**
         * Most flags here, such as isRecommend, isOwnShop and hasBusinessLicence, are ints rather
         * than booleans; vstore alone is a boolean.
         */
        public static class StoreBean {

            public String sellerName;
            public String companyName;
            public int companyAreaId;
            public int stockId;
            public boolean vstore;
            public int bralavanUserId;
            public String storeTheme;
            public String storeName;
            public int memberId;
            public String storeWorkingtime;
            public int sellerId;
            public String storeAvatarUrl;
            public String companyCity;
            public String companyArea;
            public String storePhone;
            public int gradeId;
            public int storeCollect;
            public int storeSales;
            public int storeServicecredit;
            public int storeDeliverycredit;
            public int storeDesccredit;
            public int isRecommend;
            public String signUrl;
            public int classId;
            public String gradeName;
            public String storeAddress;
            /**
             * Object-typed fields like storeEndTime can hold any value and need an instanceof
             * check before use.
             */
            public Object storeEndTime;
            public String storeAvatar;
            public String storeLogoUrl;
            public int isOwnShop;
            public String storeLogo;
            public int state;
            public String storeBannerUrl;
            public String storeBanner;
            public int decorationState;
            public int storeId;
            public String storeSeoKeywords;
            public Object className;
            public Object shipAreas;
            public Object shipCompany;
            public Object shipAreasName;
            public Object agentToken;
            public String billCyleDescription;
            public String storeAftersales;
            public int decorationOnly;
            public String storeCommitment;
            public int hasFoodCirculationPermit;
            public int decorationId;
            public int hasBusinessLicence;
            public int allowForeignGoods;
            public String storePresales;
            public int companyCityId;
            /**
             * vNumRate is an int here, unlike the double of the same name in UNI02StoreInfoBean.
             * Copying across drops the fraction, e.g. 2.5 becomes 2 after an int cast.
             */
            public int vNumRate;
            public int billCycle;
            public int billCycleType;
            public String decorationColor;
            public Object guaranteeMemberId;
            public String storeSeoDescription;
            public String storeCreateTime;
            public String storeZy;

        }

        /**
         * Same field names as the category list in UNI02SettleinBean, but without bindId. Because
         * it is a separate type, values must be copied field by field between the two.
         */
        public static class StoreBindCategoryListBean {


            public int storeId;
            public int categoryId;
            public int categoryId1;
            public String categoryName1;
            public int categoryId2;
            public String categoryName2;
            public int categoryId3;
            public String categoryName3;
            /**
             * Whole-number commission rate, 0 when unset.
             */
            public int commissionRate;
            public int bindState;


        }
    }
}
