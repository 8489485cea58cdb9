package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A rejected shop claim, with the data sent before so it can be edited and sent again. The image
 * lists hold stored names; the *Url lists hold their display URLs, at the same index.
 * Serializable: it travels between the claim steps in Intents.
 */
public class MerchantAuditRejectBean implements Serializable {
    public int id;
    public double lowestNum;
    public String rejectReason;
    public MerchantBean merchant;
    public QualificationBean qualification;

    public static class MerchantBean implements Serializable {
        public String name;
        public String phone;
        public String province;
        public String city;
        public String area;
        public String address;
        public double lat;
        public double lng;
        public long categoryId1;
        public long categoryId2;
        public String categoryText1;
        public String categoryText2;
        public double fallBackProfit;
        public String logo;
        public String logoUrl;
        public ArrayList<String> avatar;
        public List<String> avatarUrl;
        public ArrayList<String> envImg;
        public List<String> envImgUrl;
    }

    public static class QualificationBean implements Serializable {
        public String registryNo;
        public String licenseName;
        public String guaranteeId;
        public String ownerName;
        public String idCard;
        public List<String> licenseImage;
        public List<String> licenseImageUrl;
        public List<String> certificate;
        public List<String> certificateUrl;
    }
}
