/*
 * Holds the data for a store and order evaluation page: the store's profile, the order id, the
 * store rating for the order and a list of per-goods evaluations. The outer class and
 * EvaluateGoodsOrderVoListBean implement Serializable, while StoreBean and EvaluateStoreVoBean do
 * not.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

public class AddAgainPageBean  implements Serializable{

    public StoreBean store;
    public int ordersId;
    public EvaluateStoreVoBean evaluateStoreVo;
    public List<EvaluateGoodsOrderVoListBean> evaluateGoodsOrderVoList;
    public String error;//报错的时候才有

    /**
     * Store profile. Its flag-like fields such as hasBusinessLicence, isOwnShop and isRecommend
     * are stored as ints rather than booleans.
     */
    public static class StoreBean {

        public int sellerId;
        public String storeName;
        public int hasBusinessLicence;
        public int hasFoodCirculationPermit;
        public int allowForeignGoods;
        public String companyName;
        public int companyAreaId;
        public String companyArea;
        public int companyCityId;
        public String companyCity;
        public String shipCompany;
        public String storePhone;
        public String storeAvatar;
        public String storeLogo;
        public String storeBanner;
        public int decorationId;
        public int decorationState;
        public String sellerName;
        public int gradeId;
        public int classId;
        public String className;
        public int isOwnShop;
        public int decorationOnly;
        public String decorationColor;
        public String storeWorkingtime;
        public String storeCommitment;
        public String storeAftersales;
        public String storePresales;
        public int storeId;
        public String storeCreateTime;
        public String storeEndTime;
        public String storeLogoUrl;
        public String storeAvatarUrl;
        public String storeBannerUrl;
        public String gradeName;
        public String storeTheme;
        public int state;
        public String storeZy;
        /**
         * The three store credit figures are doubles here, while EvaluateStoreVoBean holds its
         * three credits as ints.
         */
        public double storeDesccredit;
        public double storeServicecredit;
        public double storeDeliverycredit;
        public int storeSales;
        public int storeCollect;
        public String shipAreas;
        public String shipAreasName;
        public int isRecommend;
        public String storeAddress;
        public String storeSeoKeywords;
        public String storeSeoDescription;
        public int billCycle;
        public int billCycleType;
        public String billCyleDescription;
    }

    /**
     * One store rating for the order, with separate integer scores for description, service and
     * delivery.
     */
    public static class EvaluateStoreVoBean {

        public int evaluateId;
        public int storeId;
        public int ordersId;
        public long ordersSn;
        /**
         * ordersSn is a long, wider than the int ids around it; ordersId and ordersSn are separate
         * fields.
         */
        public int memberId;
        public String storeName;
        public String memberName;
        public String evaluateTime;
        public int descriptionCredit;
        public int serviceCredit;
        public int deliveryCredit;
        public int ordersType;
    }

    /**
     * One evaluation of one goods item in the order, tied to it by ordersId, goodsId and commonId.
     */
    public static class EvaluateGoodsOrderVoListBean implements Serializable{

        public int evaluateId;
        public int storeId;
        public int ordersId;
        public long ordersSn;
        public int memberId;
        public int commonId;
        public String evaluateTime;
        public int evaluateNum;
        public String content;
        /**
         * images is a single string, while imagesUrlList below holds separate URL strings.
         */
        public String images;
        public int scores;
        public String memberAvatar;
        public String memberName;
        public String storeName;
        public String goodsName;
        public String goodsImage;
        public String days;
        /**
         * explainContent, explainContentAgain, evaluateTimeAgain, contentAgain and imagesAgain are
         * typed Object, and imagesAgainUrlList is List<?>. Callers must check or cast these values
         * before use.
         */
        public Object explainContent;
        public Object explainContentAgain;
        public int hasImage;
        public Object evaluateTimeAgain;
        public String goodsFullSpecs;
        public Object contentAgain;
        public int ordersType;
        public int goodsId;
        public String goodsImageUrl;
        public Object imagesAgain;
        public List<String> imagesUrlList;
        public List<?> imagesAgainUrlList;
    }
}
