/*
 * Holds the data for a batch refund of one order: an error text, the order itself in ordersVo, the
 * order's goods as selectable entries, and the list of refund reasons. Every class here implements
 * Serializable and the nested ones are static, so serializing the outer bean pulls in no enclosing
 * instance. Java serialization still fails at runtime if an Object or List field holds a value
 * that is not serializable. No serialVersionUID is declared, so the default one is computed from
 * the class shape, and adding or removing a field stops earlier serialized copies from reading
 * back.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单退款批量处理
 */
public class OrderBatchRefundBean implements Serializable {

  public String error;
  /**
   * OrdersVoBean and its nested element classes implement Serializable.
   */
  public OrdersVoBean ordersVo;
  /**
   * Uses the X goods type, which adds the isSelect and isNoSelect flags;
   * ordersVo.ordersGoodsVoList uses the plain type without them, so the two lists hold different
   * classes.
   */
  public List<OrdersVoBean.OrdersGoodsVoListBeanX> ordersGoodsVoList;
  /**
   * The element type is nested in OrdersVoBean, but this list sits on the outer bean next to
   * ordersVo.
   */
  public List<OrdersVoBean.RefundReasonListBean> refundReasonList;

  /**
   * Mirrors a full order record; many fields are typed Object or List<?> and accept whatever value
   * is assigned, so readers must check runtime types before casting.
   */
  public static class OrdersVoBean implements Serializable {

    public int ordersId;
    /**
     * Serial numbers are long while most ids are int, whose range ends at 2147483647; paySnStr and
     * ordersSnStr carry text forms next to them.
     */
    public long paySn;
    public int memberId;
    public String memberName;
    public long ordersSn;
    public String ordersSnStr;
    /**
     * Money fields are double, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004,
     * not 0.3.
     */
    public double ordersAmount;
    public int ordersState;
    /**
     * The state flags are int rather than boolean, so each one is read by comparing it with a
     * number.
     */
    public int ordersStateIsCancel;
    public int ordersStateIsNew;
    public int ordersStateIsPay;
    public int ordersStateIsSend;
    public int ordersStateIsFinish;
    public int ordersStateIsEvaluation;
    public String ordersStateName;
    public String ordersFrom;
    public String ordersFrom1;
    public int sellerId;
    public Object sellerName;
    public double freightAmount;
    public int refundState;
    public Object refundAmount;
    public double finalAmount;
    public String createTime;
    public String paySnStr;
    public Object invoiceTitle;
    public Object invoiceContent;
    public Object invoiceCode;
    public Object finishTime;
    public Object evaluationTime;
    public int evaluationState;
    public int evaluationAppendState;
    public int deleteState;
    public Object autoReceiveTime;
    public int ordersType;
    public String ordersTypeName;
    public int payId;
    public String paymentCode;
    public String paymentName;
    public String paymentTime;
    public String paymentClientType;
    public String paymentTypeCode;
    public String paymentTypeName;
    public String receiverMessage;
    public String receiverName;
    public String receiverPhone;
    /**
     * Four area ids are kept as separate int levels beside the receiverAreaInfo text.
     */
    public int receiverAreaId1;
    public int receiverAreaId2;
    public int receiverAreaId3;
    public int receiverAreaId4;
    public String receiverAreaInfo;
    public String receiverAddress;
    public String shipNote;
    public String shipSn;
    public String shipName;
    public String shipCode;
    public Object shipTime;
    public Object shipUrl;
    public int cannotShip;
    public String outOrdersSn;
    public int autoCancelCycle;
    public Object autoCancelTime;
    public int cancelReason;
    public String cancelReasonContent;
    public String cancelRole;
    public int isFreeFreight;
    public int isForeign;
    public Object cancelTime;
    public int groupId;
    public double conformPrice;
    public int groupNeedNum;
    public int groupRemainNum;
    public int groupCanShip;
    /**
     * The show* flags are also int, each in its own field; none is derived from ordersState inside
     * this class.
     */
    public int showMemberCancel;
    public int showMemberApplyForSale;
    public int showAdminCancel;
    public int showMemberBuyAgain;
    public int showMemberRecoveryDelete;
    public int showMemberComplain;
    public int showMemberDelete;
    public int showMemberRefundAll;
    public int showAdminPay;
    public int showMemberPay;
    public int showShipSearch;
    public int showMemberReceive;
    public int showMemberDelayReceive;
    public int showStoreSend;
    public int showStoreSendModify;
    public int showStoreModifyFreight;
    public int showStoreCancel;
    public int showMemberRefundBatch;
    public int showRefundWaiting;
    public double shopCommitmentAmount;
    public double commissionAmount;
    public int delayReceiveState;
    public double taxAmount;
    public int lockState;
    public int isOffLineOrders;
    public int isShipTrack;
    public int goState;
    public int goId;
    public Object sendTime;
    public int showEvaluation;
    public int showEvaluationAppend;
    public int templateId;
    public String voucherCode;
    public int storeId;
    public String storeName;
    public String storeAddress;
    public String storePhone;
    public double couponAmount;
    public double storeDiscountAmount;
    public double predepositAmount;
    public double apiPayDiffAmount;
    public int adminReceivePayState;
    public double itemAmount;
    public double limitAmount;
    public String adminReceiveBookPayTitle;
    /**
     * Unlike the other amounts, this one is int, so it holds whole numbers only.
     */
    public int adminReceiveBookPayAmount;
    public double voucherPrice;
    public Object idCard;
    public int imIsOnline;
    public Object refundItemVo;
    public Object ordersSubscribes;
    /**
     * An entry here cannot be put into the outer ordersGoodsVoList without copying its fields,
     * since the two element classes are unrelated types.
     */
    public List<OrdersGoodsVoListBean> ordersGoodsVoList;
    /**
     * Wildcard lists: elements come out as Object, and nothing but null can be added.
     */
    public List<?> ordersBookVoList;
    public List<?> ordersGiftVoList;

    /**
     * Has the same fields as OrdersGoodsVoListBeanX except the two selection flags; the classes
     * share no parent, so a change to one has to be repeated by hand in the other.
     */
    public static class OrdersGoodsVoListBean implements Serializable {

      public int ordersGoodsId;
      public int memberId;
      public Object memberName;
      public int ordersId;
      public int goodsId;
      public String goodsName;
      public double goodsPrice;
      public int refundId;
      public int refundSn;
      public int showViewRefund;
      public int refundType;
      public Object refundAmount;
      public double goodsPayAmount;
      public double savePrice;
      public int buyNum;
      public String goodsFullSpecs;
      public String goodsImage;
      public int commonId;
      public int storeId;
      public int complainId;
      public Object createTime;
      public int showViewReturn;
      public int showMemberReturn;
      public int showRefund;
      public int showComplain;
      public int showRefundInfo;
      public int showInComplain;
      public String imageSrc;
      public int categoryId;
      public String unitName;
      public int goodsType;
      public int categoryId1;
      public int categoryId2;
      public int categoryId3;
      public int goodsModal;
      public String goodsSerial;
      public double taxRate;
      public double basePrice;
      public double taxAmount;
      public int joinBigSale;
      public double commissionAmount;
      /**
       * commissionRate is int while taxRate is double, so a fractional commission rate cannot be
       * held.
       */
      public int commissionRate;
      public String promotionTitle;
      public List<?> goodsContractVoList;
    }

    public static class OrdersGoodsVoListBeanX implements Serializable {

      /**
       * Both flags start false on each new instance and are separate fields, so both can be true,
       * or both false, at once.
       */
      public boolean isSelect;
      public boolean isNoSelect;
      public int ordersGoodsId;
      public int memberId;
      public Object memberName;
      public int ordersId;
      public int goodsId;
      public String goodsName;
      public double goodsPrice;
      public int refundId;
      public int refundSn;
      public int showViewRefund;
      public int refundType;
      public Object refundAmount;
      public double goodsPayAmount;
      public double savePrice;
      public int buyNum;
      public String goodsFullSpecs;
      public String goodsImage;
      public int commonId;
      public int storeId;
      public int complainId;
      public Object createTime;
      public int showViewReturn;
      public int showMemberReturn;
      public int showRefund;
      public int showComplain;
      public int showRefundInfo;
      public int showInComplain;
      public String imageSrc;
      public int categoryId;
      public String unitName;
      public int goodsType;
      public int categoryId1;
      public int categoryId2;
      public int categoryId3;
      public int goodsModal;
      public String goodsSerial;
      public double taxRate;
      public double basePrice;
      public double taxAmount;
      public int joinBigSale;
      public double commissionAmount;
      public int commissionRate;
      public String promotionTitle;
      public List<?> goodsContractVoList;
    }

    /**
     * Has the same four fields as OrderCancleBean.CancelReasonListBean, without its isCheck flag.
     */
    public static class RefundReasonListBean implements Serializable {

      public int reasonId;
      public String reasonInfo;
      public int reasonSort;
      public String updateTime;
    }
  }
}
