/*
 * Wraps one order's full detail in ordersVo, with a tip text in ordersTips. The detail nests the
 * goods lines, the delivery entries in ordersSubscribes and a single refund record in
 * refundItemVo, each as its own static Serializable class. Compared with
 * OrderBatchRefundBean.OrdersVoBean, this order type gives concrete types to ordersSubscribes and
 * refundItemVo and uses String for several time fields that are Object there, so the two order
 * classes cannot be swapped. No serialVersionUID is declared, so any field change alters the
 * computed one and old serialized copies stop reading back.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单 增加为 服务  单的详情
 */
public class OrderDetailOuterBean implements Serializable {
  public OrderDetailBean ordersVo;
  public String ordersTips;
  /**
   * Holds every order field as public state; Object-typed fields such as invoiceTitle and idCard
   * accept any value, and Java serialization of this bean fails if one of them holds a
   * non-serializable object.
   */
  public static class OrderDetailBean implements Serializable {

    public int ordersId;
    public long paySn;
    public int memberId;
    public String memberName;
    public long ordersSn;
    public String ordersSnStr;
    public double ordersAmount;
    public int ordersState;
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
    public double freightAmount;
    public int refundState;
    public double finalAmount;
    public String createTime;
    public String paySnStr;
    public Object invoiceTitle;
    public Object invoiceContent;
    public Object invoiceCode;
    public String finishTime;
    public String evaluationTime;
    public int evaluationState;
    public int evaluationAppendState;
    public int deleteState;
    public String autoReceiveTime;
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
    public int cannotShip;
    public String outOrdersSn;
    public int autoCancelCycle;
    public String autoCancelTime;
    public int cancelReason;
    public String cancelReasonContent;
    public String cancelRole;
    public int isFreeFreight;
    public int isForeign;
    public String cancelTime;
    /**
     * Kept as int, separate from the autoCancelTime text and the autoCancelTimeTips text; nothing
     * in this class keeps them in step.
     */
    public int countDownTime;
    public int groupId;
    public double conformPrice;
    public int groupNeedNum;
    public int groupRemainNum;
    public int groupCanShip;
    public String autoCancelTimeTips;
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
    public int showRefundWaiting;
    public double shopCommitmentAmount;
    public double commissionAmount;
    public int delayReceiveState;
    public double taxAmount;
    /**
     * vnum is a double here, while the order summary beans type it as Object or String.
     */
    public double vnum;
    public int lockState;
    public int isOffLineOrders;
    public int isShipTrack;
    public int goState;
    public int goId;
    public String sendTime;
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
    public int adminReceiveBookPayAmount;
    public double voucherPrice;
    public Object idCard;
    public int imIsOnline;
    public List<?> ordersGiftVoList;
    public List<?> ordersBookVoList;
    /**
     * A typed list of delivery entries, unlike the Object field of the same name in
     * OrderBatchRefundBean.
     */
    public List<OrdersSubscribesEntity> ordersSubscribes;
    public List<OrdersGoodsVoListEntity> ordersGoodsVoList;
    public Object sellerName;
    /**
     * A single refund record, not a list; it carries its own ordersGoodsVoList as List<?>.
     */
    public RefundItemVoEntity refundItemVo;
    public String shipTime;
    public Object shipUrl;
    public Object refundAmount;
    /**
     * Most delivery fields are Object, so readers must test their runtime type; the int fields
     * such as periods and oredr default to 0 when not set.
     */
    public static class OrdersSubscribesEntity implements Serializable {
      public int deliveryType;//配送方式
      public int id;
      public Object deliveryTime;//配送时间
      public int goodsCommonId;// 产品id
      public Object isChoosable; //是否可选择数量
      public int ordersId;
      public int oredr; //顺序
      public Object reciverAddress;  //详细地址 配送
      public Object receiverAreaId1;
      public Object receiverAreaId2;
      public Object receiverAreaId3;
      public Object receiverAreaId4;
      public Object receiverAreaInfo;
      public Object receiverName;   //收获人姓名
      public Object receiverPhone; //收获人手机号
      public Object expressCompany;//快递公司
      public Object expressNum;   //快递单号
      public int periods;//期数
      public String statusText; //文字描述状态
      public Object sendTime;  //发货时间
      public String imageSrc;
      public String goodsName;  //产品名字

    }

    /**
     * One goods line of the order, with price, tax, commission, refund and review fields; none is
     * computed from another inside this class, so no sum or check ties goodsPayAmount, savePrice
     * and taxAmount together.
     */
    public static class OrdersGoodsVoListEntity implements Serializable {
      public int refundType;
      public int goodsId;
      public String goodsSerial;
      public double goodsPrice;
      public String unitName;
      public int refundGoodsType;
      public Object refundAmount;
      public int showViewRefund;
      /**
       * vnum and the later vNum are two distinct fields because Java names are case-sensitive;
       * setting one leaves the other at 0.0.
       */
      public double vnum;
      public int refundId;
      public int refundSn;
      public double goodsPayAmount;
      public int buyNum;
      public String goodsImage;
      public String imageSrc;
      public double savePrice;
      public int ordersGoodsId;
      public int showMemberReturn;
      public double basePrice;
      public double taxRate;
      public String goodsFullSpecs;
      public int goodsType;
      public int ordersId;
      public String goodsName;
      public Object memberName;
      public double taxAmount;
      public double commissionAmount;
      public int goodsModal;
      public int commissionRate;
      public int joinBigSale;
      public Object createTime;
      public double vNum;
      public String promotionTitle;
      public int memberId;
      public int commonId;
      public int categoryId;
      public int complainId;
      public int categoryId1;
      public int categoryId2;
      public int categoryId3;
      public int showRefundInfo;
      public int refundState;
      public String refundStateText;
      public String goodsComment;
      public List<?> goodsContractVoList;
      public int storeId;
      /**
       * Declared as the concrete ArrayList, which is serializable, and holds String elements, so
       * this field does not stop serialization of the entry.
       */
      public ArrayList<String> imagUploadListShow;
      public int goodsScore;
      /**
       * secondHand is the only boolean flag in this class; the other show and state flags are int.
       */
      public boolean secondHand;
      public int showViewReturn;
      public int showRefund;
      /**
       * refundPrice is a separate double from refundAmount, which is typed Object here.
       */
      public double refundPrice;

    }

    /**
     * Holds one refund's state, with text labels beside the numeric states: refundState with
     * refundStateText, sellerState with sellerStateText, adminState with adminStateText; nothing
     * here keeps a label and its number in step.
     */
    public static class RefundItemVoEntity implements Serializable {
      public int refundState;
      public String refundStateTextForSelf;
      public String addTime;
      public int goodsId;
      /**
       * refundAmount is double in this class but Object in the goods line and the order, so the
       * same name maps to different Java types.
       */
      public double refundAmount;
      public int refundMemberCancel;
      public int showMemberReturnShip;
      public int refundType;
      public int showMemberReturnDelay;
      public int ordersId;
      public int ordersType;

      public int orderLock;
      public int refundId;
      public int memberId;
      public int commissionRate;
      public int returnMemberAutoCancel;
      public String sellerTime;
      public int showAdminReturnHandle;
      public int maxDayReturnAutoReceive;
      public double couponAmount;
      public int ordersGoodsId;
      public String refundStateText;
      public int showStoreHandel;
      public int showStoreReturnReceive;
      public int showStoreReturnUnreceived;
      /**
       * Wildcard list: its elements read out as Object, unlike the typed goods list on the order.
       */
      public List<?> ordersGoodsVoList;
      public int enableMemberCancel;
      public Object refundDetailVo;
      public int shipId;
      public double refundCommissionAmount;
      /**
       * refundSn is long here but int in the goods line entity, so a value above 2147483647 fits
       * only here.
       */
      public long refundSn;
      public int resetHandleForSeller;
      public Object delayTime;
      public String reasonInfo;
      public int goodsState;
      public String ordersSnStr;
      public String refundSourceText;
      public int enableAdminHandle;
      public String goodsName;
      public String goodsImage;
      public long ordersSn;
      public String buyerMessage;
      public int commonId;
      public int maxDayReturnAutoCancel;
      /**
       * picJson is kept as raw text; this class does not parse it.
       */
      public String picJson;
      public Object adminMessage;
      public int reasonId;
      public int adminState;
      public int storeId;

      public String imageSrc;
      public int orderGoodsType;
      public String sellerMessage;
      public int sellerState;
      public Object shipSn;

      public String adminStateText;
      public int refundSource;
      public String sellerStateTextForSelf;
      public String sellerStateText;
      public Object adminTime;
      public Object receiveTime;
      public Object receiveMessage;
      public int goodsNum;
      /**
       * storeInfo, refundDetailVo and the other Object fields must hold serializable values at
       * runtime, or serializing the order fails with NotSerializableException.
       */
      public Object storeInfo;
      public String currentStateText;
      public String refundSnStr;
      public int maxDayRefundConfirm;
      public String storeName;
      public String memberName;
      public int returnType;
      public int returnSellerAutoReceive;
      public Object shipTime; //发货时间
    }
  }

}
