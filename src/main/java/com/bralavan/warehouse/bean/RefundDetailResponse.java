/*
 * Holds a refund detail response as public fields: status strings, an order-state summary, a large
 * refund item record with its goods lines, and a payment-refund record. RefundDetailVoEntity is
 * used both at the top level and inside RefundItemVoEntity, and the two references are
 * independent. Primitive fields read 0 when their key is absent, while Object-typed fields hold
 * whatever generic value arrives.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

public class RefundDetailResponse implements Serializable {

    /**
     * success and error are Strings, not a boolean flag, so callers compare their text.
     */
    public String success;
    public String error;
    public String storeMobile;
    public String uploadRoot;
    /**
     * Only three int state codes; with int fields an absent code and a code of 0 look the same.
     */
    public OrderInfoEntity orderInfo;
    public RefundItemVoEntity refundItemVo;
    public RefundDetailVoEntity refundDetailVo;

    public static class OrderInfoEntity implements Serializable {

        public int ordersState;
        public int refundState;
        public int evaluationState;
    }

    public static class RefundDetailVoEntity implements Serializable {

        public int ordersId;
        public String paymentName;
        public String batchNo;
        public String payTime;
        public int refundState;
        public String refundStateText;
        public int ordersState;
        public String addTime;
        /**
         * pdAmount, rcbAmount, payAmount and refundAmount are separate doubles; nothing here
         * checks that they add up.
         */
        public double pdAmount;
        public double rcbAmount;
        public double payAmount;
        public double refundAmount;
        public String refundCode;
        public int refundId;
    }

    public static class RefundItemVoEntity implements Serializable {

        public int refundId;
        public int ordersType;
        public int ordersId;
        /**
         * ordersSn and refundSn are longs with String twins ordersSnStr and refundSnStr, and both
         * forms are stored as received.
         */
        public long ordersSn;
        public String ordersSnStr;
        public long refundSn;
        public String refundSnStr;
        public int memberId;
        public String memberName;
        public int storeId;
        public String storeName;
        /**
         * Object-typed fields such as storeInfo accept any JSON value, so readers must check the
         * runtime type before casting.
         */
        public Object storeInfo;
        public int goodsId;
        public int commonId;
        public int ordersGoodsId;
        public String goodsName;
        public String goodsImage;
        public String imageSrc;
        public int goodsNum;
        public int orderGoodsType;
        /**
         * A double here but Object in OrdersGoodsVoListEntity, so the two refundAmount fields are
         * read differently.
         */
        public double refundAmount;
        public double couponAmount;
        public int refundGoodsNumber;
        public String buyerMessage;
        public String picJson;
        public int refundType;
        public int returnType;
        public int receiveState;
        public int sellerState;
        public int adminState;
        public int goodsState;
        public Object adminMessage;
        public String addTime;
        public String sellerTime;
        public String adminTime;
        public Object receiveMessage;
        public Object receiveTime;
        /**
         * The maxDay limits are ints stored as received; no date arithmetic is done in this class.
         */
        public int maxDayRefundConfirm;
        public int maxDayReturnAutoCancel;
        public String sellerMessage;
        public int maxDayReturnAutoReceive;
        public int reasonId;
        public String reasonInfo;
        public String adminStateText;
        public String refundStateTextForSelf;
        public int returnMemberAutoCancel;
        public int returnSellerAutoReceive;
        public int refundSource;
        public String refundSourceText;
        public String shipSn;
        public String shipCode;
        public int shipId;
        public int refundMemberCancel;
        public Object shipTime;
        public Object delayTime;
        public String currentStateText;
        public String sellerStateTextForSelf;
        public Object refundCode;
        public int refundState;
        public String refundStateText;
        public int commissionRate;
        public double refundCommissionAmount;
        /**
         * enableMemberCancel is an int here but a boolean in RefundDetailBean, so values cannot be
         * copied across without converting.
         */
        public int enableAdminHandle;
        public int enableMemberCancel;
        public int resetHandleForSeller;
        public String sellerStateText;
        public String refundStatusTitle;
        public String refundStatusPrompt;
        /**
         * The show fields are plain ints; any on or off reading of them is left to callers.
         */
        public int showSubmitProof;
        public int showCamplain;
        public int orderLock;
        public int showCancelRefund;
        public int showApplyAgain;
        public int showStoreHandel;
        public int showAdminReturnHandle;
        public int showStoreReturnReceive;
        public int showMemberReturnDelay;
        public int showStoreReturnUnreceived;
        public int showMemberReturnShip;
        /**
         * A second RefundDetailVoEntity, separate from the top-level refundDetailVo; nothing keeps
         * the two equal.
         */
        public RefundDetailVoEntity refundDetailVo;
        public List<OrdersGoodsVoListEntity> ordersGoodsVoList;

        /**
         * Goods lines of the refund item; each carries its own ids, prices, tax and commission
         * figures.
         */
        public static class OrdersGoodsVoListEntity implements Serializable {

            public int ordersGoodsId;
            public int goodsId;
            public int joinBigSale;
            public int ordersId;
            public String goodsName;
            public String goodsImage;
            public int buyNum;
            public String goodsSerial;
            public double goodsPrice;
            public double goodsPayAmount;
            public int commissionRate;
            public double commissionAmount;
            public int refundType;
            public Object refundAmount;
            public int refundId;
            // order refund serial numbers exceed the int range
            public long refundSn;
            public int complainId;
            public int categoryId3;
            public int categoryId1;
            public int categoryId2;
            public int categoryId;
            public int goodsModal;
            public int goodsType;
            public int storeId;
            public Object memberName;
            public int memberId;
            public Object createTime;
            public String promotionTitle;
            public int commonId;
            public int showRefund;
            public int showRefundInfo;
            public int showViewRefund;
            public int showViewReturn;
            /**
             * basePrice, savePrice, taxRate and taxAmount are independent doubles; no price or tax
             * is derived here.
             */
            public double basePrice;
            public double savePrice;
            public double taxRate;
            public double taxAmount;
            public String imageSrc;
            public String goodsFullSpecs;
            public String unitName;
            /**
             * A double here but a String in RefundDetailBean.OrderItemsBean.
             */
            public double vnum;
            /**
             * Wildcard element type, so elements can only be read as Object.
             */
            public List<?> goodsContractVoList;
        }
    }
}
