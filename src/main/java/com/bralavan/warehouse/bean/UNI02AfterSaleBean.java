package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * A store's after-sale requests. refundType 1 is a refund only; sellerState 1 awaits the
 * seller's decision; goodsState 2 means the returned goods await confirmation of receipt.
 */
public class UNI02AfterSaleBean {

    public int code;
    public List<BodyBean> body;

    public static class BodyBean {
        public int refundId;
        public int refundType;
        public String refundAmount;
        public String addTime;
        public int memberId;
        public String memberName;
        public int goodsState;
        public int sellerState;
        public String currentStateText;
        public List<OrdersGoodsVoListBean> ordersGoodsVoList;

        public static class OrdersGoodsVoListBean {
            public String imageSrc;
            public String goodsName;
            public int buyNum;
        }
    }
}
