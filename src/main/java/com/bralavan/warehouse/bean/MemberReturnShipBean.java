package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * The carriers a buyer can return goods with, and the order whose goods go back.
 */
public class MemberReturnShipBean {
    public List<ShipListBean> shipList;
    public OrdersVoBean ordersVo;

    public static class ShipListBean {
        public int shipId;
        public String shipName;
    }

    public static class OrdersVoBean {
        public List<OrdersGoodsVoListBean> ordersGoodsVoList;

        public static class OrdersGoodsVoListBean {
            public String imageSrc;
            public String goodsName;
            public String goodsFullSpecs;
            public double vNum;
        }
    }
}
