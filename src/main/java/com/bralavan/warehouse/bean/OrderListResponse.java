/*
 * Carries a page of order results nested three levels deep. Each OrdersPayVoListEntity is one
 * payment record (payId, paySn) with its list of orders. Each OrdersVoListEntity is one order with
 * buyer, shipping, money, state and display-switch fields. Each OrdersGoodsVoListEntity is one
 * goods line of that order, and pageEntity gives totalPage and hasMore for paging. Every level
 * implements Serializable so the whole tree can be serialized as one object, which in turn
 * requires that any value stored in an Object or List<?> field is serializable too, or
 * serialization throws NotSerializableException.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListResponse implements Serializable {

    /**
     * Paging state for the list: totalPage counts the pages and hasMore flags whether another page
     * follows.
     */
    public PageEntityEntity pageEntity;
    /**
     * Kept as a String rather than a boolean, so any text value fits here, not only true or false.
     */
    public String success;
    public List<OrdersPayVoListEntity> ordersPayVoList;

    public static class PageEntityEntity implements Serializable {

        public int totalPage;
        public boolean hasMore;
    }

    public static class OrdersPayVoListEntity implements Serializable {

        /**
         * isVirtual, isChain and isGroup are int flags rather than booleans, so any int value is
         * accepted; each order also carries its own isVirtual.
         */
        public int isVirtual;
        public int payId;
        /**
         * paySn is an int while the order-level ordersSn is a long, so a serial number above
         * 2147483647 fits in ordersSn but not here.
         */
        public int paySn;
        /**
         * This money difference is kept as a String, unlike the double amounts on the orders, so
         * it must be parsed before any arithmetic.
         */
        public String ordersOnlineDiffAmount;
        public int isChain;
        public int isGroup;
        public List<OrdersVoListEntity> ordersVoList;

        public static class OrdersVoListEntity implements Serializable {

            public int ordersId;
            /**
             * A long, so order serial numbers beyond the int range fit here.
             */
            public long ordersSn;
            public int payId;
            public int ordersType;
            public String paymentCode;
            public String paymentName;
            public String paymentTime;
            public String paymentClientType;
            public String receiverName;
            public String receiverAddress;
            public String receiverPhone;
            public String receiverPhoneEncrypt;
            public String receiverMessage;
            public String receiverAreaInfo;
            public String shipName;
            public String shipCode;
            public String shipSn;
            public String shipUrl;
            /**
             * Amounts are doubles, so sums carry binary rounding; for example, 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            public double ordersAmount;
            public double freightAmount;
            public int deleteState;
            public int refundState;
            public int evaluationState;
            public int evaluationAppendState;
            /**
             * State appears three times: ordersState as an int code, ordersStateType as an
             * OrdersState constant and ordersStateName as text. No code here keeps them in step.
             */
            public int ordersState;
            public OrdersState ordersStateType;
            public int lockState;
            public String createTime;
            /**
             * Object-typed fields such as finishTime, refundAmount, refundItemVo and storePhone
             * accept a value of any type, so readers must check the runtime type before casting.
             */
            public Object finishTime;
            public String ordersTypeName;
            public String goodsName;
            public String isSubscription;
            public Object refundAmount;
            public int isVirtual;
            public int goId;
            public int goState;
            public String ordersStateName;
            public int memberId;
            public int searchOrdersState;
            /**
             * The show* fields, like the other flags here, are ints rather than booleans.
             */
            public int showMemberCancel;
            public int showMemberRefundAll;
            public int storeId;
            public String storeName;
            public int sellerId;
            public String sellerName;
            public int buyNum;
            public int showEvaluation;
            public int showEvaluationAppend;
            public int showViewRefundAll;
            public int showMemberBuyAgain;
            public int showMemberDelete;
            public int showMemberRecoveryDelete;
            public int showMemberPay;
            public int showRefundWaiting;
            public int showShipSearch;
            public int showAutoCancelSecond;
            public int autoCancelSecond;
            public int isShowRefundOrdersList;
            public Object refundItemVo;
            public int showMemberComplain;
            public int showMemberApplyForSale;
            public Object evaluationTime;
            public Object storePhone;
            public String memberName;
            public Object storeAddress;
            public int ordersTypeTag;
            public int chainId;
            public int chainOrdersType;
            public int showMemberReceive;
            public String chainName;
            public List<OrdersGoodsVoListEntity> ordersGoodsVoList;
            /**
             * List<?> fields accept a list of any element type, and their elements come back as
             * Object.
             */
            public List<?> ordersBookList;
            public int groupId;
            public int showMemberDelayReceive;
            public int groupNeedNum;
            public int groupRemainNum;
            public int delayReceiveState;
            public int imIsOnline;
            public String autoReceiveTime;
            public String paymentTypeCode;
            public List<?> ordersGiftVoList;
            public int showMemberVirtualRefund;
            public int showMemberVirtualRefundWaiting;
            public double predepositAmount;

            /**
             * One goods line inside an order; ordersId and ordersGoodsId identify the order and
             * the line.
             */
            public static class OrdersGoodsVoListEntity implements Serializable {
                public int goodsId;
                public String goodsComment;
                public int goodsScore;
                public int ordersGoodsId;
                public int ordersId;
                public int commonId;
                public String goodsName;
                public double goodsPrice;
                public double goodsPayAmount;
                public int buyNum;
                public String goodsImage;
                public String imageSrc;
                public String goodsFullSpecs;
                public int refundSn;
                public String unitName;
                public String promotionTitle;
                public int complainId;
                public int showRefund;
                public Object refundAmount;
                public int showRefundInfo;
                public int refundType;
                public int refundId;
                public int refundGoodsType;
                public double refundPrice;
                public int showMemberComplain;
                public boolean secondHand;
                public int showViewRefund;
                public int showViewReturn;
                public int virtualRefundApplyed;
                public int allowVirtualRefund;
                public int isExistLock;
                public String tagTitle;
                public double vnum;
                public List<?> goodsContractVoList;
                public List<?> goodsServicesList;
                public List<?> virtualOrdersGoodsCodeList;
                /**
                 * Declared as ArrayList rather than List, so only an ArrayList or a subclass can
                 * be assigned.
                 */
                public ArrayList<String> imagUploadListShow;

                /**
                 * Builds a one-line dump with strings in single quotes and other values left bare,
                 * so a null string prints as 'null'. imagUploadListShow is printed fourth rather
                 * than in declaration order, and refundGoodsType, refundPrice and the List<?>
                 * fields are not printed. For goodsId 7 with goodsComment unset, the text begins
                 * OrdersGoodsVoListEntity{goodsId=7, goodsComment='null', goodsScore=0, ...
                 */
                @Override
                public String toString() {
                    return "OrdersGoodsVoListEntity{" +
                            "goodsId=" + goodsId +
                            ", goodsComment='" + goodsComment + '\'' +
                            ", goodsScore=" + goodsScore +
                            ", imagUploadListShow=" + imagUploadListShow +
                            ", ordersGoodsId=" + ordersGoodsId +
                            ", ordersId=" + ordersId +
                            ", commonId=" + commonId +
                            ", goodsName='" + goodsName + '\'' +
                            ", goodsPrice=" + goodsPrice +
                            ", goodsPayAmount=" + goodsPayAmount +
                            ", buyNum=" + buyNum +
                            ", goodsImage='" + goodsImage + '\'' +
                            ", imageSrc='" + imageSrc + '\'' +
                            ", goodsFullSpecs='" + goodsFullSpecs + '\'' +
                            ", refundSn=" + refundSn +
                            ", unitName='" + unitName + '\'' +
                            ", promotionTitle='" + promotionTitle + '\'' +
                            ", complainId=" + complainId +
                            ", showRefund=" + showRefund +
                            ", refundAmount=" + refundAmount +
                            ", showRefundInfo=" + showRefundInfo +
                            ", refundType=" + refundType +
                            ", refundId=" + refundId +
                            ", showMemberComplain=" + showMemberComplain +
                            ", showViewRefund=" + showViewRefund +
                            ", showViewReturn=" + showViewReturn +
                            ", virtualRefundApplyed=" + virtualRefundApplyed +
                            ", allowVirtualRefund=" + allowVirtualRefund +
                            ", isExistLock=" + isExistLock +
                            ", tagTitle='" + tagTitle + '\'' +
                            ", vnum=" + vnum +
                            ", secondHand=" + secondHand +
                            '}';
                }
            }
        }
    }
}
