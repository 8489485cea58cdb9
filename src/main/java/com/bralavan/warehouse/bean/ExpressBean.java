/*
 * Holds two independent parts: a shipment with its name, number and a list of time and context
 * tracking entries, and a subscription with two images and a list of scheduled deliveries.
 * isSubscribe and each delivery's status are primitive ints, so they read 0 when unset.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class ExpressBean {
    public ExpressVoListEntity expressVoList;
    public int isSubscribe;
    public OrdersSubscribeEntity ordersSubscribe;

    public static class ExpressVoListEntity {
        public String shipName;
        public String shipSn;
        public List<ExpressVoListEntity1> expressVoList;

        public static class ExpressVoListEntity1 {
            public String time;
            public String context;
        }
    }

    public static class OrdersSubscribeEntity {
        public String sendImage;
        public String unsendImage;
        public List<OrdersSubscribeItemVoListEntity> ordersSubscribeItemVoList;

        public static class OrdersSubscribeItemVoListEntity {
            public int status;
            public String dueDate;
            public String shipCode;
            public String shipSn;
            public String statusText;
            public String periods;
            public String deliveryTime;
        }
    }
}
