/*
 * Holds a shop's profile: a merchant record with contact, location, categories and image lists, a
 * qualification record, and a lowestNum value. Image data comes in pairs such as avatar and
 * avatarUrl, envImg and envImgUrl, licenseImage and licenseImageUrl, and certificate and
 * certificateUrl. Each is a separate ArrayList, with no link enforced between the two lists of a
 * pair.
 */
package com.bralavan.warehouse.bean;

import java.util.ArrayList;

public class MyShopDetailBean {

    public MerchantBean merchant;
    public QualificationBean qualification;
    public double lowestNum;


    public static class MerchantBean {

        public String logo;
        public String logoUrl;
        public String address;
        public String province;
        public double fallBackProfit;
        public String name;
        public double lng;
        public double lat;
        public String phone;
        public String area;
        public String city;
        public ArrayList<String> avatar;
        public ArrayList<String> avatarUrl;
        public Category1Bean category1;
        public Category2Bean category2;
        //实体店实景图
        public ArrayList<String> envImg;
        public ArrayList<String> envImgUrl;

        /**
         * Category1Bean and Category2Bean have the same id and text fields but are distinct types,
         * so one cannot stand in for the other.
         */
        public static class Category1Bean{

            public int id;
            public String text;
        }

        public static class Category2Bean{

            public int id;
            public String text;
        }
    }

    public static class QualificationBean {

        public String registryNo;
        //营业执照
        public ArrayList<String> licenseImage;
        public ArrayList<String> licenseImageUrl;
        public String licenseName;

        //食品经营证
        public ArrayList<String> certificate;
        public ArrayList<String> certificateUrl;

        //法人身份证
        public String ownerName;
        public String idCard;

        //担保
        public String guarantee;
    }
}
