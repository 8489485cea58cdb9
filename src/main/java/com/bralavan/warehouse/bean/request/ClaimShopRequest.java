/*
 * Splits a claim into two nested parts: MerchantBean holds store contact, location and category
 * data, and QualificationBean holds owner identity and licence data. Both outer fields, and every
 * list inside the nested classes, stay null until the caller builds and assigns them. The numeric
 * ids and coordinates are primitives, so when unset they read as 0 rather than null.
 */
package com.bralavan.warehouse.bean.request;

import java.util.ArrayList;

public class ClaimShopRequest {

    public MerchantBean merchant;
    public QualificationBean qualification;

    public static class MerchantBean {

        public String logo;
        public String name;
        public String phone;
        public String city;
        public String province;
        public String address;
        public long categoryId2;
        public long categoryId1;
        public String area;
        public double lng;
        public double lat;
        public double fallBackProfit;
        public ArrayList<String> avatar;
        public ArrayList<String> envImg;
    }

    public static class QualificationBean {

        public String ownerName;
        public String idCard;
        public String licenseName;
        public String registryNo;
        public String guaranteeId;
        public ArrayList<String> certificate;
        public ArrayList<String> licenseImage;
    }

}
