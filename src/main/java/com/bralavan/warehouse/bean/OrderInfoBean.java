/*
 * Carries one order's full detail as public fields: ordersVo holds the amounts, receiver,
 * shipping, payment, state flags and lists of goods and subscriptions, plus a refund record that
 * stays null unless set; ordersTips holds a string. There is no logic; other code fills and reads
 * the fields, and unset values stay 0, 0.0 or null. Unlike OrderGoodsRefundBean.OrdersVoBean, the
 * refund record and the subscription list here use their own typed classes.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No class here declares a serialVersionUID, so any field change alters the derived one and makes
 * previously serialized objects unreadable; Object-typed fields must hold serializable values for
 * writeObject to succeed.
 */
public class OrderInfoBean implements Serializable {

    public OrdersVoEntity ordersVo;
    public String ordersTips;

    public static class OrdersVoEntity implements Serializable{

        public int ordersId;
        public long ordersSn;
        /**
         * ordersSnStr and paySnStr repeat the long numbers above them as text; they are set
         * separately and nothing here keeps them equal.
         */
        public String ordersSnStr;
        public int ordersType;
        public long paySn;
        public String paySnStr;
        public int memberId;
        public String memberName;
        public int sellerId;
        public int storeId;
        public String storeName;
        public int goId;
        public int goState;
        /**
         * ordersState and the ordersStateIs* flags are independent ints; none is derived from
         * another here, so each must be set on its own.
         */
        public int ordersState;
        public String ordersStateName;
        public int ordersStateIsEvaluation;
        public int ordersStateIsCancel;
        public int ordersStateIsNew;
        public int ordersStateIsFinish;
        public int ordersStateIsPay;
        public int ordersStateIsSend;
        public int payId;
        public String paymentTime;
        public double finalAmount;
        public double ordersAmount;
        /**
         * Object here, while RefundItemVoEntity.refundAmount is a double, so moving the value
         * between them needs a type check and a conversion.
         */
        public Object refundAmount;
        public double taxAmount;
        public double couponAmount;
        public double itemAmount;
        public double freightAmount;
        public String receiverName;
        public String receiverAreaInfo;
        public String receiverAddress;
        public String receiverPhone;
        public String receiverMessage;
        public String storeAddress;
        public String storePhone;
        public String shipSn;
        public String shipName;
        public String shipCode;
        public String shipTime;
        /**
         * sendTime is Object while shipTime beside it is a String, so the two cannot be handled
         * the same way without checking the type.
         */
        public Object sendTime;
        public String shipNote;
        public String paymentClientType;
        public String paymentCode;
        public String paymentName;
        public String paymentTypeCode;
        public String paymentTypeName;
        public String ordersFrom;
        public int deleteState;
        public int refundState;
        public int lockState;
        public int evaluationState;
        public int evaluationAppendState;
        public Object evaluationTime;
        public String cancelRole;
        public Object cancelTime;
        public Object autoCancelTime;
        public Object finishTime;
        public int delayReceiveState;
        public int autoCancelCycle;
        public int cancelReason;
        public String cancelReasonContent;
        public int receiverAreaId1;
        public int receiverAreaId2;
        public int receiverAreaId3;
        public int receiverAreaId4;
        public int isOffLineOrders;
        public int isFreeFreight;
        public double storeDiscountAmount;
        public double predepositAmount;
        public double apiPayDiffAmount;
        public double commissionAmount;
        public int templateId;
        public int groupId;
        public int groupRemainNum;
        public int groupNeedNum;
        public int imIsOnline;
        /**
         * The show* fields are int flags that read as 0 when unset; nothing here relates one flag
         * to another.
         */
        public int showMemberCancel;
        public int showAdminCancel;
        public int showStoreCancel;
        public int showStoreSend;
        public int showStoreModifyFreight;
        public int showMemberPay;
        public int showAdminPay;
        public int showMemberDelayReceive;
        public int showShipSearch;
        public int showMemberRecoveryDelete;
        public int showMemberRefundAll;
        public int showMemberComplain;
        public int showStoreSendModify;
        public int showMemberBuyAgain;
        public int showRefundWaiting;
        public int showMemberDelete;
        public int showMemberReceive;
        public int showEvaluation;
        public int showEvaluationAppend;
        public int showMemberApplyForSale;
        public int adminReceiveBookPayAmount;
        public String adminReceiveBookPayTitle;
        public int adminReceivePayState;
        public String voucherCode;
        public double voucherPrice;
        public int isForeign;
        public int isShipTrack;
        public double limitAmount;
        public double conformPrice;
        public String ordersFrom1;
        public String outOrdersSn;
        public double shopCommitmentAmount;
        public Object sellerName;
        public int cannotShip;

        public Object autoReceiveTime;
        public String createTime;
        public int groupCanShip;
        public Object idCard;
        public Object invoiceCode;
        public Object invoiceContent;
        public Object invoiceTitle;
        public List<?> ordersBookVoList;
        public List<?> ordersGiftVoList;
        /**
         * Typed, unlike ordersBookVoList and ordersGiftVoList above it, which as List<?> give back
         * only Object and accept nothing but null.
         */
        public List<OrdersGoodsVoListEntity> ordersGoodsVoList;
        public List<OrdersSubscribesEntity> ordersSubscribes;
        public String ordersTypeName;
        /**
         * Stays null unless set, so readers must check it before reaching its fields.
         */
        public RefundItemVoEntity refundItemVo;
        public Object shipUrl;

        /**
         * Keeps ordersSn and refundSn as longs with matching string forms. Its own
         * ordersGoodsVoList is an untyped List<?>, separate from the typed list on the enclosing
         * order.
         */
        public static class RefundItemVoEntity implements Serializable {

            public int refundId;
            public int ordersType;

            public String addTime;
            public Object adminMessage;
            public int adminState;
            public String adminStateText;
            public Object adminTime;
            public String buyerMessage;
            public int commissionRate;
            public int commonId;
            public double couponAmount;
            public String currentStateText;
            public Object delayTime;
            public int enableAdminHandle;
            public int enableMemberCancel;
            public int goodsId;
            public String goodsImage;
            public String goodsName;
            public int goodsNum;
            public int goodsState;
            public String imageSrc;
            public int maxDayRefundConfirm;
            public int maxDayReturnAutoCancel;
            public int maxDayReturnAutoReceive;
            public int memberId;
            public String memberName;
            public int orderGoodsType;
            public int orderLock;
            public int ordersGoodsId;
            public List<?> ordersGoodsVoList;
            public int ordersId;
            public long ordersSn;
            public String ordersSnStr;
            public String picJson;
            public int reasonId;
            public String reasonInfo;
            public Object receiveMessage;
            public Object receiveTime;
            /**
             * A double here, whereas the order's refundAmount is Object.
             */
            public double refundAmount;
            public double refundCommissionAmount;
            public Object refundDetailVo;
            public int refundMemberCancel;
            public long refundSn;
            public String refundSnStr;
            public int refundSource;
            public String refundSourceText;
            public int refundState;
            public String refundStateText;
            public String refundStateTextForSelf;
            public int refundType;
            public int resetHandleForSeller;
            public int returnMemberAutoCancel;
            public int returnSellerAutoReceive;
            public int returnType;
            public String sellerMessage;
            public int sellerState;
            public String sellerStateText;
            public String sellerStateTextForSelf;
            public String sellerTime;
            public int shipId;
            public Object shipSn;
            public Object shipTime;
            public int showAdminReturnHandle;
            public int showMemberReturnDelay;
            public int showMemberReturnShip;
            public int showStoreHandel;
            public int showStoreReturnReceive;
            public int showStoreReturnUnreceived;
            public int storeId;
            public Object storeInfo;
            public String storeName;
        }

        /**
         * Matches most fields of OrderGoodsRefundBean's item classes but adds showMemberReturn and
         * is an unrelated type, so values must be copied field by field.
         */
        public static class OrdersGoodsVoListEntity implements Serializable{

            public int ordersGoodsId;
            public int ordersId;
            public int storeId;
            public int memberId;
            public Object memberName;
            public int goodsId;
            public String goodsName;
            public String imageSrc;
            public double goodsPrice;
            public int buyNum;
            public String goodsImage;
            public double goodsPayAmount;
            public double taxRate;
            public double taxAmount;
            public double commissionAmount;
            public int commissionRate;
            public Object createTime;
            public int goodsType;
            public String promotionTitle;
            public int joinBigSale;
            public double savePrice;

            public int refundId;
            /**
             * An int, capped at 2147483647, while RefundItemVoEntity.refundSn is a long; a value
             * above the int range cannot be carried over.
             */
            public int refundSn;
            public int complainId;
            public int showRefund;
            public int showRefundInfo;
            public int showViewRefund;
            public int showViewReturn;
            public Object refundAmount;
            public int refundType;
            public String unitName;


            public String goodsSerial;
            public double basePrice;
            public String goodsFullSpecs;

            public int categoryId;
            public int categoryId1;
            public int categoryId2;
            public int categoryId3;
            public int commonId;
            public List<?> goodsContractVoList;
            public int goodsModal;
            public int showMemberReturn;

        }

        /**
         * The receiver fields and area ids here are all Object, whereas OrdersVoEntity keeps the
         * area ids as int and the name, phone and area info as String, so readers must check the
         * runtime type before casting.
         */
        public static class OrdersSubscribesEntity implements Serializable {
            public Object deliveryTime;
            public int deliveryType;
            public Object expressCompany;
            public Object expressNum;
            public int goodsCommonId;
            public String goodsName;
            public int id;
            public String imageSrc;
            public Object isChoosable;
            public int ordersId;
            public int oredr;
            public int periods;
            public Object receiverAreaId1;
            public Object receiverAreaId2;
            public Object receiverAreaId3;
            public Object receiverAreaId4;
            public Object receiverAreaInfo;
            public Object receiverName;
            public Object receiverPhone;
            public Object reciverAddress;
            public Object sendTime;
            public String statusText;
        }
    }
}
