/*
 * Response for one after-sale request. body.ordersVo holds the order's amounts as strings, its
 * create, payment and send times, the payment type, the receiver's details, the refund record and
 * the goods lines. The ids and serials are longs, not ints.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * One after-sale request with the goods of its order.
 */
public class UNI02AfterSaleDetailBean {

    public int code;
    public BodyBean body;

    public static class BodyBean {
        public OrdersVoBean ordersVo;

        public static class OrdersVoBean {
            public long ordersId;
            /**
             * A long, so serials beyond the int range fit; being numeric, any leading zeros in the
             * serial are not kept.
             */
            public long ordersSn;
            public String freightAmount;
            public String ordersAmount;
            public String createTime;
            public String paymentTime;
            public String sendTime;
            public String paymentTypeName;
            public String receiverName;
            public String receiverPhone;
            public String receiverAreaInfo;
            public String receiverAddress;
            public RefundItemVoBean refundItemVo;
            public List<OrdersGoodsVoListBean> ordersGoodsVoList;

            /**
             * refundType 1 is a refund only; sellerState 1 awaits the seller, 2 agreed, 3 refused;
             * goodsState 2 means the returned goods await the seller's receipt.
             */
            public static class RefundItemVoBean {
                public int refundId;
                /**
                 * Also a long, for the same reason as ordersSn.
                 */
                public long refundSn;
                public int refundType;
                public int sellerState;
                public int goodsState;
                public String currentStateText;
                public String sellerStateText;
                public String memberName;
                public String addTime;
                public String reasonInfo;
                public String refundAmount;
                public String buyerMessage;
                /**
                 * Image URLs attached to the request, ready to display.
                 */
                public List<String> imagesUrlList;
                public String sellerMessage;
                /**
                 * The return shipment's carrier name, tracking number and carrier code.
                 */
                public String shipName;
                public String shipSn;
                public String shipCode;
            }

            public static class OrdersGoodsVoListBean {
                public String imageSrc;
                public String goodsName;
                /**
                 * buyNum is an int count, while goodsPrice stays a string as sent.
                 */
                public int buyNum;
                public String goodsPrice;
            }
        }
    }
}
