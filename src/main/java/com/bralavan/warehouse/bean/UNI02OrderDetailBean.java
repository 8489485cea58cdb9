/*
 * Response of one order: a code and a body with ids, state, receiver, shipping data, amounts,
 * times and the list of bought goods. Money amounts and times are kept as strings, not numbers or
 * dates.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

import java.util.List;

/**
 * One order of the store, with its receiver and goods. ordersState: 10 unpaid, 20 paid, 30
 * shipped, 40 done.
 */
public class UNI02OrderDetailBean implements Serializable {

    public int code;
    public BodyBean body;

    /**
     * Must be Serializable as well, since serializing the outer bean walks into body and fails
     * with NotSerializableException on a non-serializable class.
     */
    public static class BodyBean implements Serializable {
        public long ordersId;
        public long ordersSn;
        public int ordersState;
        public String receiverName;
        public String receiverPhone;
        public String receiverAddress;
        public String receiverAreaInfo;
        public int receiverAreaId1;
        public int receiverAreaId2;
        public int receiverAreaId3;
        public String shipSn;
        public String shipCode;
        public String pzUrl;
        public String freightAmount;
        public String storeDiscountAmount;
        public String ordersAmount;
        public String storePrice;
        public String createTime;
        public String paymentTime;
        public String sendTime;
        public String paymentTypeName;
        public List<OrdersGoodsVoListBean> ordersGoodsVoList;

        /**
         * The goods rows need Serializable for the same reason, because they sit in a list inside
         * the serialized body.
         */
        public static class OrdersGoodsVoListBean implements Serializable {
            public String goodsName;
            public String goodsFullSpecs;
            public String goodsSerial;
            public String imageSrc;
            public String goodsPrice;
            public String goodsPayAmount;
            public String supplyAmount;
            public int buyNum;
            public String redNum;
            public String vNum;
        }
    }
}
