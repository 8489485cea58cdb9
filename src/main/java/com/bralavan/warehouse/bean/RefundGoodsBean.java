/*
 * Holds one refund-request payload: the order line being refunded (ordersGoodsVo), its whole order
 * with every line (ordersVo), the reasons a user can pick (refundReasonList) and an error string.
 * All types here are plain public-field holders with no logic, so nothing checks that
 * ordersGoodsVo matches an entry of ordersVo.ordersGoodsVoList. Every nested class also implements
 * Serializable, which Java serialization needs for each object reachable from a field. The fields
 * typed Object or List<?> serialize only if their runtime values do. Primitive fields start at 0,
 * 0.0 or false and reference fields at null until assigned.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

public class RefundGoodsBean implements Serializable {

    /**
     * Only a String; nothing here ties it to whether the other fields were filled, so check it and
     * the data fields separately.
     */
    public String error;
    /**
     * The single order line this refund concerns; it is a separate type from
     * OrdersVoBean.OrdersGoodsVoListBean, so one can't be assigned to the other without copying
     * fields.
     */
    public OrdersGoodsVoBean ordersGoodsVo;
    public OrdersVoBean ordersVo;
    /**
     * Null until assigned, so a reader iterating it must check for null as well as empty.
     */
    public List<RefundReasonListBean> refundReasonList;

    /**
     * reasonInfo holds the text and reasonSort is an int usable for ordering; updateTime stays a
     * raw String and must be parsed before any date comparison.
     */
    public static class RefundReasonListBean implements Serializable{
        public int reasonSort;
        public String reasonInfo;
        public int reasonId;
        public String updateTime;
    }

    /**
     * Its many show* and ordersStateIs* fields are flags stored as int rather than boolean, so
     * tests compare numbers; which values mean on is not fixed by this class.
     */
    public static class OrdersVoBean implements Serializable {
        public int adminReceiveBookPayAmount;
        public String adminReceiveBookPayTitle;
        public int adminReceivePayState;
        public double apiPayDiffAmount;
        public int autoCancelCycle;
        /**
         * Typed Object, like cancelTime, evaluationTime and several invoice and subscribe fields,
         * so a reader must check the runtime type before casting; a wrong cast throws
         * ClassCastException.
         */
        public Object autoCancelTime;
        public String autoCancelTimeTips;
        public String autoReceiveTime;
        public int cancelReason;
        public String cancelReasonContent;
        public String cancelRole;
        public Object cancelTime;
        public int cannotShip;
        public double commissionAmount;
        public double conformPrice;
        public double couponAmount;
        public String createTime;
        public int delayReceiveState;
        public int deleteState;
        public int evaluationAppendState;
        public int evaluationState;
        public Object evaluationTime;
        public double finalAmount;
        public String finishTime;
        public double freightAmount;
        public int goId;
        public int goState;
        public int groupCanShip;
        public int groupId;
        public int groupNeedNum;
        public int groupRemainNum;
        public Object idCard;
        public int imIsOnline;
        public Object invoiceCode;
        public Object invoiceContent;
        public Object invoiceTitle;
        public int isForeign;
        public int isFreeFreight;
        public int isOffLineOrders;
        public int isShipTrack;
        public double itemAmount;
        public double limitAmount;
        public int lockState;
        public int memberId;
        public String memberName;
        public double ordersAmount;
        /**
         * Wildcard lists: elements read back as Object, and only null can be added without a cast.
         */
        public List<?> ordersBookVoList;
        public String ordersFrom;
        public String ordersFrom1;
        public List<?> ordersGiftVoList;
        /**
         * The order's line items, each carrying per-line refund limits that OrdersGoodsVoBean
         * lacks.
         */
        public List<OrdersGoodsVoListBean> ordersGoodsVoList;
        public int ordersId;
        /**
         * ordersSn is a long and ordersSnStr a String; nothing here keeps them in step, and paySn
         * with paySnStr below pairs the same way.
         */
        public long ordersSn;
        public String ordersSnStr;
        public int ordersState;
        public int ordersStateIsCancel;
        public int ordersStateIsEvaluation;
        public int ordersStateIsFinish;
        public int ordersStateIsNew;
        public int ordersStateIsPay;
        public int ordersStateIsSend;
        public String ordersStateName;
        public Object ordersSubscribeItemVos;
        public Object ordersSubscribes;
        public int ordersType;
        public String ordersTypeName;
        public String outOrdersSn;
        public int payId;
        public long paySn;
        public String paySnStr;
        public String paymentClientType;
        public String paymentCode;
        public String paymentName;
        public String paymentTime;
        public String paymentTypeCode;
        public String paymentTypeName;
        public double predepositAmount;
        public String receiverAddress;
        /**
         * Four separate area ids plus the receiverAreaInfo text; nothing here derives one from
         * another, so changing the address means setting all of them.
         */
        public int receiverAreaId1;
        public int receiverAreaId2;
        public int receiverAreaId3;
        public int receiverAreaId4;
        public String receiverAreaInfo;
        public String receiverMessage;
        public String receiverName;
        public String receiverPhone;
        /**
         * Typed Object while other amounts in this class are double, so it can't be used in
         * arithmetic without a type check and conversion.
         */
        public Object refundAmount;
        public Object refundItemVo;
        public int refundState;
        public int sellerId;
        public Object sellerName;
        public String sendTime;
        public String shipCode;
        public String shipName;
        public String shipNote;
        public String shipSn;
        public String shipTime;
        public String shipUrl;
        public double shopCommitmentAmount;
        public int showAdminCancel;
        public int showAdminPay;
        public int showEvaluation;
        public int showEvaluationAppend;
        public int showMemberApplyForSale;
        public int showMemberBuyAgain;
        public int showMemberCancel;
        public int showMemberComplain;
        public int showMemberDelayReceive;
        public int showMemberDelete;
        public int showMemberPay;
        public int showMemberReceive;
        public int showMemberRecoveryDelete;
        public int showMemberRefundAll;
        public int showMemberRefundBatch;
        public int showRefundWaiting;
        public int showShipSearch;
        public int showStoreCancel;
        public int showStoreModifyFreight;
        public int showStoreSend;
        public int showStoreSendModify;
        public String storeAddress;
        public double storeDiscountAmount;
        public int storeId;
        public String storeName;
        public String storePhone;
        public double taxAmount;
        public int templateId;
        public String voucherCode;
        public double voucherPrice;

        /**
         * Shares most fields with OrdersGoodsVoBean but adds minRefundPrice and maxRefundPrice and
         * has no vnum.
         */
        public static class OrdersGoodsVoListBean implements Serializable {
            public double basePrice;
            public int buyNum;
            public int categoryId;
            public int categoryId1;
            public int categoryId2;
            public int categoryId3;
            public double commissionAmount;
            public int commissionRate;
            public int commonId;
            public int complainId;
            public Object createTime;
            public List<?> goodsContractVoList;
            public String goodsFullSpecs;
            public int goodsId;
            public String goodsImage;
            public int goodsModal;
            public String goodsName;
            public double goodsPayAmount;
            public double goodsPrice;
            public String goodsSerial;
            public int goodsType;
            public String imageSrc;
            public int joinBigSale;
            /**
             * maxRefundPrice and minRefundPrice are plain doubles; nothing here checks that min is
             * at most max or that a refund falls between them.
             */
            public double maxRefundPrice;
            public int memberId;
            public Object memberName;
            public double minRefundPrice;
            public int ordersGoodsId;
            public int ordersId;
            public String promotionTitle;
            public Object refundAmount;
            public int refundId;
            /**
             * An int, unlike the long ordersSn and paySn of the enclosing order.
             */
            public int refundSn;
            public int refundType;
            public double savePrice;
            public int showComplain;
            public int showInComplain;
            public int showMemberReturn;
            public int showRefund;
            public int showRefundInfo;
            public int showViewRefund;
            public int showViewReturn;
            public int storeId;
            public double taxAmount;
            public double taxRate;
            public String unitName;
        }
    }

    /**
     * Adds vnum, a double with no counterpart in the order's line type, and has no refund price
     * limits.
     */
    public static class OrdersGoodsVoBean implements Serializable{
        public int ordersGoodsId;
        public int ordersId;
        public int goodsId;
        public String promotionTitle;
        public String goodsName;
        public String goodsFullSpecs;
        public int goodsModal;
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
        public double vnum;
        public int showViewReturn;
        public int showViewRefund;
        public int showRefund;
        public int showComplain;
        public int showInComplain;
        public int showMemberReturn;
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
        public int refundSn;

    }
}
