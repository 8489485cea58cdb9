/*
 * Response carrying one store summary: user identity fields, the store name and images, a sale
 * figure and several counters.
 */
package com.bralavan.warehouse.bean;

public class UNI02StoreInfoBean {

    public int code;
    public BodyBean body;
    public String msg;
    public boolean success;

    public static class BodyBean {

        /**
         * Username, UserId and Phone keep their capitalised spelling. The int counters default to
         * 0, so a missing count reads as zero.
         */
        public  String Username;
        public  double redV;
        public  int UserId;
        public  double vNumRate;
        public  String Phone;
        public  String storeName;
        public  String levelPic;
        public  String storeAvatarUrl;
        public  int userLevel;
        public  int categoryId1;
        public  int newCount;
        public  int refundCount;
        public  int storeId;
        public  String pcUrl;
        public  double sale;
        public  int waitEvaluationCount;
        public  int sendCount;
        public  int payCount;

    }
}
