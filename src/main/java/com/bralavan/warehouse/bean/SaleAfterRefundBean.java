/*
 * Holds one page of after-sale refund records: pageEntity carries paging information and
 * refundItemVoList the records themselves. Each record nests the store it involves and the order
 * lines it covers, so refund state, display texts and the store profile travel together. All
 * nested types implement Serializable, so a whole page can go through Java serialization as long
 * as the Object- and List<?>-typed values are serializable too. hasMore and totalPage are
 * independent fields, and nothing here keeps them consistent.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

public class SaleAfterRefundBean implements Serializable {

    public PageEntityEntity pageEntity;
    public List<RefundItemVoListEntity> refundItemVoList;

    /**
     * hasMore is a primitive boolean, so an unset value can't be told from false.
     */
    public static class PageEntityEntity implements Serializable {

        public boolean hasMore;
        public int totalPage;
    }

    public static class RefundItemVoListEntity implements Serializable {

        /**
         * refundSn below is a long with a text form in refundSnStr, while the nested line items
         * declare refundSn as int.
         */
        public int refundId;
        public int storeId;
        public String storeName;
        public long refundSn;
        public String refundSnStr;
        public String addTime;
        public int memberId;
        public String memberName;
        public String buyerMessage;
        /**
         * sellerMessage, receiveMessage and adminMessage are typed Object, as are the ship, delay,
         * receive, admin and seller times and refundDetailVo, so their runtime type must be
         * checked before casting.
         */
        public Object sellerMessage;
        public Object receiveMessage;
        public int refundType;
        public int refundState;
        public int sellerState;
        public int reasonId;
        public String reasonInfo;
        public String goodsImage;
        public String goodsName;
        public int goodsNum;
        public int goodsId;
        public int ordersGoodsId;
        public int orderGoodsType;
        public int ordersType;
        /**
         * picJson is kept as a raw String; nothing here parses it.
         */
        public String picJson;
        public Object adminMessage;
        public int adminState;
        /**
         * A double here, unlike the Object-typed refundAmount on each nested line item.
         */
        public double refundAmount;
        public long ordersSn;
        public int orderLock;
        public String ordersSnStr;
        public int ordersId;
        public int commonId;
        public Object shipTime;
        public Object delayTime;
        public Object shipSn;
        public int shipId;
        public Object receiveTime;
        public Object adminTime;
        public Object sellerTime;
        public double refundCommissionAmount;
        public int goodsState;
        public double couponAmount;
        public int refundSource;
        public String imageSrc;
        public StoreInfoEntity storeInfo;
        public int commissionRate;
        public int maxDayRefundConfirm;
        public int maxDayReturnAutoReceive;
        public int maxDayReturnAutoCancel;
        public int enableMemberCancel;
        public int enableAdminHandle;
        public int refundMemberCancel;
        public int showStoreHandel;
        public int showMemberReturnShip;
        public int showCancelRefund;
        public int showMemberReturnDelay;
        /**
         * The *Text fields hold display strings next to the numeric states; nothing here derives
         * one from the other, so they can disagree if only one is set.
         */
        public String refundStateText;
        public String refundTypeText;
        public String refundSourceText;
        public String currentStateText;
        public String sellerStateText;
        public String refundStateTextForSelf;
        public String sellerStateTextForSelf;
        public String adminStateText;
        public Object refundDetailVo;
        public int returnMemberAutoCancel;
        public int showStoreReturnReceive;
        public int showStoreReturnUnreceived;
        public int returnSellerAutoReceive;
        public int showAdminReturnHandle;
        public int resetHandleForSeller;
        public int returnType;
        /**
         * Line items this refund covers; null until set.
         */
        public List<OrdersGoodsVoListEntity> ordersGoodsVoList;

        /**
         * Store profile embedded in each record; its three credit scores are doubles, its flags
         * are ints, and storeCommitment and companyAreaId are typed Object.
         */
        public static class StoreInfoEntity implements Serializable {

            public int storeId;
            public String storeName;
            public String companyName;
            public int state;
            public String storeLogo;
            public String storeBanner;
            public String storeZy;
            public double storeDesccredit;
            public double storeDeliverycredit;
            public double storeServicecredit;
            public String storePresales;
            public String companyArea;
            public String storeEndTime;
            public String storeWorkingtime;
            public int gradeId;
            public String gradeName;
            public int sellerId;
            public String sellerName;
            public String className;
            public String shipCompany;
            public int isOwnShop;
            public int isRecommend;
            public int classId;
            public String storeAftersales;
            public String storeAvatar;
            public String storeBannerUrl;
            public String storeLogoUrl;
            public int decorationId;
            public int decorationOnly;
            public int decorationState;
            public String storeAddress;
            public String storeSeoKeywords;
            public String storeSeoDescription;
            public String storeTheme;
            public int storeSales;
            public int hasFoodCirculationPermit;
            public int hasBusinessLicence;
            public int allowForeignGoods;
            public int billCycle;
            public int billCycleType;
            public String billCyleDescription;
            public Object storeCommitment;
            public int storeCollect;
            public String storeAvatarUrl;
            public String decorationColor;
            public String storePhone;
            public Object companyAreaId;
            public String storeCreateTime;
        }

        /**
         * Line item shape for a refund record; unlike the order beans it has no goodsModal,
         * showComplain, showInComplain or showMemberReturn field.
         */
        public static class OrdersGoodsVoListEntity implements Serializable {

            public int ordersGoodsId;
            public int ordersId;
            public int goodsId;
            public String promotionTitle;
            public String goodsName;
            public String goodsFullSpecs;
            public String imageSrc;
            public int buyNum;
            public double goodsPayAmount;
            public double goodsPrice;
            public int commonId;
            public int memberId;
            public int storeId;
            public String goodsImage;
            public String unitName;
            public int goodsType;
            public int showViewReturn;
            public int showViewRefund;
            public int showRefund;
            public int showRefundInfo;
            public int refundId;
            public int complainId;
            public int refundType;
            public int joinBigSale;
            public double taxRate;
            public double taxAmount;
            public int commissionRate;
            public double commissionAmount;
            public Object memberName;
            public int categoryId1;
            public int categoryId2;
            public int categoryId3;
            public int categoryId;
            public double savePrice;
            public Object createTime;
            public String goodsSerial;
            public Object refundAmount;
            public List<?> goodsContractVoList;
            public double basePrice;
            /**
             * An int while the enclosing record's refundSn is a long, so copying that long in
             * needs a cast that can overflow.
             */
            public int refundSn;
        }
    }
}
