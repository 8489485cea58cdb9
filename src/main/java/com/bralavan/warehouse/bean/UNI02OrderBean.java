package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * A store's orders. ordersState 20 awaits shipping and 30 is shipped; an order shipped without
 * a tracking number (shipSn) has a proof image at pzUrl instead.
 */
public class UNI02OrderBean {

    public int code;
    public List<BodyBean> body;

    public static class BodyBean {
        public long ordersId;
        public int ordersState;
        public String ordersStateName;
        public String ordersAmount;
        public int buyNumSum;
        public int memberId;
        public String memberName;
        public String storeName;
        public String shipCode;
        public String shipSn;
        public String pzUrl;
        public List<OrdersGoodsVoListBean> ordersGoodsVoList;

        public static class OrdersGoodsVoListBean {
            public String goodsName;
            public String goodsPrice;
            public int buyNum;
            public String imageSrc;
            public String redNum;
            /**
             * Set only when the goods were bought through a share.
             */
            public Integer shareUserid;
        }
    }
}
