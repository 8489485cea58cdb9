/*
 * Holds what a goods refund needs as public fields: the line item being refunded (ordersGoodsVo),
 * the whole order it belongs to (ordersVo), the refund reasons to choose from, and success and
 * error strings. Nothing here computes or validates; other code sets the values, and unset fields
 * read as 0, 0.0, false or null. The order repeats its goods in ordersGoodsVoList with a separate
 * class that drops vnum and adds maxRefundPrice and minRefundPrice. Reasons carry their own
 * isCheck selection flag.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested class also implements Serializable, so writing this object writes the full order
 * with it; the Object-typed fields must hold serializable values, or writeObject throws
 * NotSerializableException.
 */
public class OrderGoodsRefundBean implements Serializable{

    public OrdersGoodsVoBean ordersGoodsVo;
    public OrdersVoBean ordersVo;
    public String success;
    public String error;

    public List<RefundReasonListBean> refundReasonList;

    public static class OrdersGoodsVoBean  implements Serializable{

        public int buyNum;
        public String goodsName;
        public int goodsId;
        public String imageSrc;
        public int refundId;
        public int storeId;
        public int ordersGoodsId;
        public int ordersId;

        public int commonId;
        public int refundType;
        /**
         * refundSn is an int here, capped at 2147483647, while OrderInfoBean.RefundItemVoEntity
         * keeps refundSn as a long.
         */
        public int refundSn;
        public double goodsPayAmount;
        public double goodsPrice;
        /**
         * memberName is Object here but a String in OrdersVoBean, so the two cannot be assigned to
         * each other without a cast or conversion.
         */
        public Object memberName;
        public int memberId;
        /**
         * The show* fields are ints, not booleans, and read as 0 when the source leaves them
         * unset.
         */
        public int showRefund;
        public int showRefundInfo;
        public int showViewRefund;
        public int showViewReturn;
        /**
         * Typed Object, so its runtime type must be checked before casting it to a number.
         */
        public Object refundAmount;
        public int complainId;
        public double commissionAmount;
        public int commissionRate;
        public double taxRate;
        public String goodsImage;
        public Object createTime;
        public double taxAmount;
        public double savePrice;
        public String promotionTitle;
        public int joinBigSale;
        public int goodsModal;
        public String goodsSerial;
        public String goodsFullSpecs;
        public double basePrice;
        public int categoryId1;
        public int categoryId2;
        public int categoryId3;
        public int categoryId;
        public String unitName;
        public List<?> goodsContractVoList;
        public int goodsType;
        /**
         * Exists only on this single-item class; the items in OrdersVoBean.ordersGoodsVoList have
         * no vnum.
         */
        public double vnum;
    }

    /**
     * Mirrors most of OrderInfoBean.OrdersVoEntity but is a separate class, and several same-named
     * fields differ in type. shipSn, shipName and shipCode are Object here and String there;
     * finishTime, sendTime and autoReceiveTime are String here and Object there; refundItemVo is
     * Object here and a typed class there. Plain assignment between the two therefore does not
     * compile.
     */
    public static class OrdersVoBean  implements Serializable{

        public List<?> ordersBookVoList;
        public List<?> ordersGiftVoList;
        public int templateId;
        public double ordersAmount;
        public int storeId;
        public String ordersSnStr;
        /**
         * The order number is kept both as a long and as a string; these are independent fields,
         * and nothing here keeps them in step.
         */
        public long ordersSn;
        public int ordersState;
        public int ordersId;
        public double taxAmount;
        public int isFreeFreight;
        public Object shipSn;
        public int ordersType;
        public double couponAmount;
        public double itemAmount;
        public double apiPayDiffAmount;
        public String receiverMessage;
        public String paymentClientType;
        public int payId;
        public double freightAmount;
        public String paymentName;
        public String paymentTypeName;
        public int memberId;
        public String paymentTypeCode;
        public int ordersStateIsEvaluation;
        public int ordersStateIsCancel;
        public int ordersStateIsNew;
        public int ordersStateIsFinish;
        public int ordersStateIsPay;
        public String ordersStateName;
        public int cannotShip;
        public String ordersFrom1;
        public int isShipTrack;
        public String cancelRole;
        public String ordersFrom;
        public String memberName;
        public Object shipName;
        public Object shipCode;
        public String storeName;
        public double finalAmount;
        public String finishTime;
        public String receiverName;
        public String receiverAddress;
        public String receiverPhone;

        public Object invoiceCode;

        public Object  invoiceContent;

        public Object invoiceTitle;

        public double shopCommitmentAmount;
        public int isOffLineOrders;
        public int imIsOnline;
        public Object cancelTime;
        public double conformPrice;
        public int receiverAreaId1;
        public int receiverAreaId2;
        public int receiverAreaId3;
        public String voucherCode;
        public String outOrdersSn;
        public int receiverAreaId4;
        public double commissionAmount;
        public String cancelReasonContent;
        public String shipTime;
        public int delayReceiveState;
        public String paySnStr;
        public String autoReceiveTime;
        public int isForeign;
        public double voucherPrice;
        /**
         * limitAmount is a double here but an int in OrderDetailResponse.VoucherBean.
         */
        public double limitAmount;
        public long paySn;
        public Object refundAmount;
        public Object refundItemVo;

        public double predepositAmount;
        public String paymentCode;
        public int cancelReason;
        public int refundState;
        public String receiverAreaInfo;
        public Object autoCancelTime;
        public Object idCard;
        public int sellerId;
        public String shipNote;
        public String paymentTime;
        /**
         * The elements use the nested OrdersGoodsVoListBean, not OrdersGoodsVoBean, so a list item
         * cannot be stored in ordersGoodsVo without copying its fields.
         */
        public List<OrdersGoodsVoListBean> ordersGoodsVoList;
        public int deleteState;
        public double storeDiscountAmount;
        public int groupRemainNum;
        public Object shipUrl;
        public int groupNeedNum;
        public int autoCancelCycle;
        public int evaluationAppendState;
        public int lockState;
        public Object evaluationTime;
        public String sendTime;
        public int groupId;
        public String storePhone;
        public int goState;
        public int showEvaluationAppend;
        public int showMemberBuyAgain;
        public int adminReceiveBookPayAmount;
        public int adminReceivePayState;
        public int groupCanShip;
        public Object sellerName;
        public int showEvaluation;
        public int showShipSearch;
        public int showMemberRecoveryDelete;
        public int showMemberRefundAll;
        public int showStoreModifyFreight;
        public int showAdminPay;
        public int showMemberComplain;
        public int evaluationState;
        public int showRefundWaiting;
        public int showStoreCancel;
        public String adminReceiveBookPayTitle;
        public int showMemberDelayReceive;
        public int showMemberApplyForSale;
        public String storeAddress;
        public int showMemberCancel;
        public int showAdminCancel;
        public int showStoreSendModify;
        public int showMemberPay;
        public int showMemberReceive;
        public int showMemberDelete;
        public int showStoreSend;

        public String createTime;
        public int goId;
        public int ordersStateIsSend;
        public String ordersTypeName;

        /**
         * Shares the refund line-item fields of OrdersGoodsVoBean minus vnum, and adds the refund
         * bounds below.
         */
        public static class OrdersGoodsVoListBean implements Serializable{

            public int buyNum;
            public String goodsName;
            public int goodsId;
            public String imageSrc;
            public int refundId;
            public int storeId;
            public int ordersGoodsId;
            public int ordersId;
            public Object refundAmount;
            public int commonId;
            public int refundType;
            public int refundSn;
            public double goodsPayAmount;
            public double goodsPrice;
            public Object memberName;
            public int showRefund;
            public int showRefundInfo;
            public int showViewRefund;
            public int showViewReturn;
            public int memberId;
            public int complainId;
            public double commissionAmount;
            public int commissionRate;
            public double taxRate;
            public String goodsImage;
            public Object createTime;
            public double taxAmount;
            public double savePrice;
            public String promotionTitle;
            public int joinBigSale;
            public int categoryId1;
            public int categoryId2;
            public int categoryId3;
            public int categoryId;
            public int goodsType;
            public String goodsSerial;
            public String goodsFullSpecs;
            public double basePrice;
            public int goodsModal;
            public List<?> goodsContractVoList;
            public String unitName;
            /**
             * The two bounds are independent doubles; nothing here keeps minRefundPrice at or
             * below maxRefundPrice, so any range check belongs to the code that reads them.
             */
            public double maxRefundPrice;
            public double minRefundPrice;
        }

    }

    /**
     * Each reason carries its own isCheck flag, which starts false; this class does not limit how
     * many reasons can be checked at once.
     */
    public static class RefundReasonListBean implements Serializable{

        public int reasonId;
        public int reasonSort;
        public boolean isCheck;
        public String reasonInfo;
        public String updateTime;
    }
}
