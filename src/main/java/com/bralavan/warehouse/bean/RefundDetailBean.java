/*
 * Holds a refund detail as public fields shaped like a JSON object, with order items in a nested
 * list, plus a static sample of that JSON.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

public class RefundDetailBean implements Serializable {

    /**
     * Static, so it belongs to the class, is not part of any instance and is skipped by Java
     * serialization; it is not final, so code can reassign it.
     */
    public static String Data =
            "{\"refundId\":155,\"storeName\":\"示例商店\",\"sellerStateText\":\"未处理\",\"currentStateText\":\"等待商家处理\",\"enableMemberCancel\":true,\"refundAmount\":0.01,\"addTime\":\"2020-01-13 20:21:11\",\"orderItems\":[{\"ordersGoodsId\":1343,\"goodsName\":\"老川东 100g辣卤牛蹄筋小吃袋装零食熟食麻辣味\",\"goodsPrice\":0.01,\"goodsPayAmount\":0.01,\"imageSrc\":\"https://pic.example/image/5e/bb/5ebb17b6b49d5aab28f0e9b4fa59ae62.jpg\",\"refund\":true,\"specs\":\"口味：香辣味\",\"buyNum\":1,\"ordersId\":1162,\"vnum\":0}],\"refundSn\":202001139776101,\"reasonInfo\":\"kxkkd\",\"desc\":null}";

    public int refundId;
    public String storeName;
    public String sellerStateText;
    public String currentStateText;
    public boolean enableMemberCancel;
    public double refundAmount;
    public String addTime;
    /**
     * A long because the sample's fifteen-digit refundSn is beyond int's maximum of 2,147,483,647.
     */
    public long refundSn;
    public String reasonInfo;
    /**
     * Declared Object so any JSON value fits; the sample sends null.
     */
    public Object desc;
    public List<OrderItemsBean> orderItems;

    public static class OrderItemsBean implements Serializable {

        public int ordersGoodsId;
        public String goodsName;
        public double goodsPrice;
        public double goodsPayAmount;
        public String imageSrc;
        public boolean refund;
        public String specs;
        public int buyNum;
        public int ordersId;
        public String vnum;
    }
}
