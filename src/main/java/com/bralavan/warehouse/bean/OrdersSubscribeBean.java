/*
 * Holds the two status images and a list of scheduled deliveries, each with a status code and
 * text, delivery and due dates, a period and shipment codes, all as plain public fields.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class OrdersSubscribeBean {

    public String sendImage;// 已发货的图像
    public String unsendImage;// 未发货的图像
    public List<OrdersSubscribeItemVoListEntity> ordersSubscribeItemVoList;

    public static class OrdersSubscribeItemVoListEntity {

        public int status;
        public String statusText;
        public String deliveryTime;
        public String dueDate;
        public String periods;
        public String shipCode;
        public String shipSn;
    }
}
